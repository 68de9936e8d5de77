/*
 * Realm model for an offer token: an int id plus validity bounds kept as strings. All three values
 * are read and written through realmGet$/realmSet$ accessors, so a Realm proxy subclass can
 * redirect them. Only tokenId has a public getter and setter.
 */
package offers;

import io.realm.offers_OfferTokenEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class OfferTokenEntity extends RealmObject implements offers_OfferTokenEntityRealmProxyInterface {

    /**
     * On a proxy instance this attaches the Realm state first; unmanaged instances skip it.
     */
    public OfferTokenEntity() {
        // Managed proxy instances get their Realm context injected here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    private int tokenId;
    /**
     * Kept as raw strings; no parsing and no ordering check between the two bounds happen here.
     */
    private String validFrom;
    private String validTo;

    public int getTokenId() {
        return realmGet$tokenId();
    }

    public void setTokenId(int tokenId) {
        realmSet$tokenId(tokenId);
    }

    @Override
    public String toString() {
        return "OfferTokenEntity(" +
                "tokenId=" + realmGet$tokenId() +
                ", validFrom=" + realmGet$validFrom() +
                ", validTo=" + realmGet$validTo() +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison keeps proxy instances and plain instances unequal.
        if (o == null || getClass() != o.getClass()) return false;
        OfferTokenEntity that = (OfferTokenEntity) o;
        // Equal when the id and both validity strings match, with a null matching a null.
        return realmGet$tokenId() == that.realmGet$tokenId() && Objects.equals(realmGet$validFrom(), that.realmGet$validFrom()) && Objects.equals(realmGet$validTo(), that.realmGet$validTo());
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares.
        return Objects.hash(realmGet$tokenId(), realmGet$validFrom(), realmGet$validTo());
    }

    @Override public int realmGet$tokenId() {
        return tokenId;
    }

    @Override public String realmGet$validFrom() {
        return validFrom;
    }

    @Override public String realmGet$validTo() {
        return validTo;
    }

    @Override public void realmSet$tokenId(int value) {
        this.tokenId = value;
    }

    /**
     * Sets validFrom. realmGet$validFrom() reads it back.
     */
    @Override public void realmSet$validFrom(String value) {
        this.validFrom = value;
    }

    /**
     * Sets validTo. realmGet$validTo() reads it back.
     */
    @Override public void realmSet$validTo(String value) {
        this.validTo = value;
    }
}
