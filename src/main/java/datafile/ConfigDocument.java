/*
 * Holds a config document as JSON text, as a parsed map, or as both. It converts lazily between
 * the two forms with a ConfigParser and caches each result in the object. getMap parses the text
 * on first use and toString serializes the map on first use, while equality and hashing both go
 * through the parsed map.
 */
package datafile;

import com.optimizely.ab.config.parser.ConfigParser;
import com.optimizely.ab.config.parser.DefaultConfigParser;
import com.optimizely.ab.config.parser.JsonParseException;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigDocument {
    private final static Logger logger = LoggerFactory.getLogger(ConfigDocument.class);

    private String jsonString;
    private Map<String, Object> parsedMap;
    private ConfigParser parser;

    public ConfigDocument(String documentString) {
        this(documentString, DefaultConfigParser.getInstance());
    }

    public Map<String, Object> getMap() {

        if (this.parsedMap == null && this.jsonString != null) {
            try {
                // If parsing fails, parsedMap stays null, so each later call tries the parse again
                // and logs again.
                this.parsedMap = parser.fromJson(this.jsonString, Map.class);
            } catch (Exception e) {
                logger.error("Provided string could not be converted to a dictionary ({})", e.toString());
            }
        }
        return this.parsedMap;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || getClass() != other.getClass()) return false;
        if (other == this) return true;

        // Compares parsed content, so texts that differ only in whitespace around the same keys
        // and values give equal documents; a document whose own map is null equals only itself.
        if (this.getMap() == null) return false;
        return this.getMap().equals(((ConfigDocument) other).getMap());
    }

    @Override
    public int hashCode() {
        return this.getMap() != null ? this.getMap().hashCode() : 0;
    }

    @Override
    public String toString() {
        if (this.jsonString == null && this.parsedMap != null) {
            try {
                // Only a document built from a map reaches this point; the text is cached, so
                // later calls skip serializing.
                this.jsonString = parser.toJson(parsedMap);
            } catch (JsonParseException e) {
                logger.error("Provided map could not be converted to a string ({})", e.toString());
            }
        }
        // An empty string stands for having neither text nor map, or for a failed conversion.
        return this.jsonString == null ? "" : this.jsonString;
    }

    public ConfigDocument(String documentString, ConfigParser parser) {
        this.jsonString = documentString;
        this.parser = parser;
    }

    public ConfigDocument(Map<String, Object> documentMap) {
        this(documentMap, DefaultConfigParser.getInstance());
    }

    public ConfigDocument(Map<String, Object> documentMap, ConfigParser parser) {
        this.parsedMap = documentMap;
        this.parser = parser;
    }
}
