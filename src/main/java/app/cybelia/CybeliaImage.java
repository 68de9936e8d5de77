/*
 * Immutable photo record with a mobile URL, an original URL and an id. Instances are built by a
 * Gson adapter, not field reflection, and compare and hash by all three fields.
 */
package app.cybelia;

import com.rallazo.api.cybelia.CybeliaStreamMediaDeserializer;

import java.net.URL;
import java.util.Objects;

/**
 * Gson hands all parsing of this type to CybeliaStreamMediaDeserializer, so the field names need
 * not match the JSON.
 */
@com.google.gson.annotations.JsonAdapter(CybeliaStreamMediaDeserializer.class)
public class CybeliaImage {
    private URL mobileUrl;

    private URL originalUrl;

    private String id;

    public CybeliaImage(URL mobileUrl, URL original, String id) {
        this.mobileUrl = mobileUrl;
        this.originalUrl = original;
        this.id = id;
    }

    public URL getMobileUrl() {
        return mobileUrl;
    }

    public URL getOriginalUrl() {
        return originalUrl;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so a subclass instance is never equal to a plain CybeliaImage.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CybeliaImage other = (CybeliaImage) o;
        // The double negation reduces to: all three fields are equal. Objects.equals treats two
        // nulls as equal.
        return !(!Objects.equals(mobileUrl, other.mobileUrl) || !Objects
                .equals(originalUrl, other.originalUrl) || !Objects
                .equals(id, other.id));
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal images hash alike.
        return Objects.hash(mobileUrl, originalUrl, id);
    }

    @Override
    public String toString() {
        return "CybeliaImage{"
                + "mobile=" + mobileUrl
                + ", original=" + originalUrl
                + ", id='" + id + '\''
                + '}';
    }
}
