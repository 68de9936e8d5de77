/*
 * Describes one image for Realm storage. Only url and altText get Lombok accessors, and the size,
 * content type and lastModified fields have none here. All six fields still take part in equals,
 * hashCode and toString.
 */
package airport.model;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Objects;

@ToString
public class ImageEntity extends RealmObject {

    private int width;
    private int height;
    private String contentType;
    @Getter
    @Setter
    private String url;
    @Getter
    @Setter
    private String altText;
    private String lastModified;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ImageEntity that = (ImageEntity) obj;
        // The sizes are compared as ints first, then the four strings, where a null string equals
        // only another null.
        return width == that.width
                && height == that.height
                && Objects.equals(contentType, that.contentType)
                && Objects.equals(url, that.url)
                && Objects.equals(altText, that.altText)
                && Objects.equals(lastModified, that.lastModified);
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, contentType, url, altText, lastModified);
    }
}
