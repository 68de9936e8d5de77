package offers;

import io.realm.b3_2;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

/**
 * Only tokenId has public getters and setters. The validity strings are reachable only through the
 * accessor methods.
 */
public class OfferTokenEntity extends RealmObject implements b3_2 {

    public OfferTokenEntity() {
        // Managed proxy instances get their Realm context injected here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Declared after the constructor, but field initializers still run before the constructor
     * body.
     */
    private int tokenId;
    private String validFrom;
    private String validTo;

    public int getTokenId() {
        return w0();
    }

    public void setTokenId(int tokenId) {
        g0(tokenId);
    }

    @Override
    public String toString() {
        return "OfferTokenEntity(" +
                "tokenId=" + w0() +
                ", validFrom=" + U0() +
                ", validTo=" + B6() +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferTokenEntity that = (OfferTokenEntity) o;
        // validFrom and validTo are compared as strings, so differently formatted but equal times
        // are unequal.
        return w0() == that.w0() && Objects.equals(U0(), that.U0()) && Objects.equals(B6(), that.B6());
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares.
        return Objects.hash(w0(), U0(), B6());
    }

    @Override public int w0() {
        return tokenId;
    }

    @Override public String U0() {
        return validFrom;
    }

    @Override public String B6() {
        return validTo;
    }

    @Override public void g0(int value) {
        this.tokenId = value;
    }

    /**
     * Sets validFrom. U0() reads it back.
     */
    @Override public void c5(String value) {
        this.validFrom = value;
    }

    /**
     * Sets validTo. B6() reads it back.
     */
    @Override public void b2(String value) {
        this.validTo = value;
    }
}
