/*
 * Defines a Realm-stored image with an id, url, target, creation time string and display priority,
 * read and written through realmGet$ and realmSet$ accessors. Only url also has a public getter
 * and setter. equals, hashCode and toString read through the accessors, so a proxy subclass is
 * judged by the values it supplies.
 */
package app.model.offer;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_model_offer_OfferImageEntityRealmProxyInterface;

import java.util.Objects;

public class OfferImageEntity extends RealmObject implements app_model_offer_OfferImageEntityRealmProxyInterface {
    private String id;
    private String url;
    private String target;
    private String createdDateTime;
    private int displayPriority;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match, a plain instance and a subclass instance, such as a proxy,
        // are never equal.
        if (o == null || getClass() != o.getClass()) return false;
        OfferImageEntity that = (OfferImageEntity) o;
        // displayPriority compares as an int; the four strings compare with Objects.equals, so two
        // images with null urls count as matching on url.
        return realmGet$displayPriority() == that.realmGet$displayPriority() &&
                Objects.equals(realmGet$id(), that.realmGet$id()) &&
                Objects.equals(realmGet$url(), that.realmGet$url()) &&
                Objects.equals(realmGet$target(), that.realmGet$target()) &&
                Objects.equals(realmGet$createdDateTime(), that.realmGet$createdDateTime());
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal images hash alike; changing
        // url after insertion into a HashSet changes the hash.
        return Objects.hash(realmGet$id(), realmGet$url(), realmGet$target(), realmGet$createdDateTime(), realmGet$displayPriority());
    }

    public OfferImageEntity() {
        // Only a proxy instance gets an object context injected; a plain instance stays a
        // standalone object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$target() {
        return target;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    /**
     * Reads through realmGet$url(), which returns the url field.
     */
    public String getUrl() {
        return this.realmGet$url();
    }

    public void setUrl(String url) {
        this.realmSet$url(url);
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public int realmGet$displayPriority() {
        return displayPriority;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$createdDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    @Override
    public String realmGet$createdDateTime() {
        return createdDateTime;
    }

    @Override
    public String toString() {
        return "OfferImageEntity(id=" + realmGet$id() + ", url=" + realmGet$url() + ", target=" + realmGet$target() + ", createdDateTime=" + realmGet$createdDateTime() + ", displayPriority=" + realmGet$displayPriority() + ")";
    }

    @Override
    public void realmSet$displayPriority(int displayPriority) {
        this.displayPriority = displayPriority;
    }

    @Override
    public void realmSet$target(String target) {
        this.target = target;
    }
}
