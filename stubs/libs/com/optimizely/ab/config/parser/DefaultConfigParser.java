// Stand-in for the Optimizely SDK's DefaultConfigParser: the shared ConfigParser, backed by Gson.
package com.optimizely.ab.config.parser;

import com.google.gson.Gson;

public final class DefaultConfigParser {
    /**
     * Always backed by Gson in this stub, while the SDK's DefaultConfigParser picks Gson, Jackson,
     * org.json or json-simple by what is on the classpath.
     */
    private static final ConfigParser INSTANCE = new ConfigParser() {
        private final Gson gson = new Gson();

        @Override
        public <T> T fromJson(String json, Class<T> clazz) throws JsonParseException {
            try {
                return gson.fromJson(json, clazz);
            } catch (RuntimeException e) {
                throw new JsonParseException("Unable to parse JSON string: " + e, e);
            }
        }

        @Override
        public String toJson(Object src) throws JsonParseException {
            try {
                return gson.toJson(src);
            } catch (RuntimeException e) {
                throw new JsonParseException("Unable to serialize object: " + e, e);
            }
        }
    };

    private DefaultConfigParser() {
    }

    public static ConfigParser getInstance() {
        return INSTANCE;
    }
}
