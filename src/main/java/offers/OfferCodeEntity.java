/*
 * Realm model for one offer code: the code text, the time it was generated, the offer, outlet and
 * token ids, a sync flag and an optional guest count. The public getters and setters, equals,
 * hashCode and toString all go through the realmGet$/realmSet$ accessors. Here those accessors
 * read and write the plain fields; a Realm proxy subclass overrides them, so the same code then
 * works against stored data.
 */
package offers;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.offers_OfferCodeEntityRealmProxyInterface;

import java.util.Objects;

public class OfferCodeEntity extends RealmObject implements offers_OfferCodeEntityRealmProxyInterface {

    private String code;
    private long generatedTime;
    private int offerId;
    private int outletId;
    private boolean syncSuccessful;
    private int tokenId;
    /**
     * Boxed so that it can be null when no guest count is set; the other numbers default to zero.
     */
    private Integer guestsNumber;

    /**
     * For a proxy subclass, injectObjectContext attaches the Realm state before any accessor runs;
     * a plain instance skips this and stays unmanaged.
     */
    public OfferCodeEntity() {
        // Managed proxy instances get their Realm context injected here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getter delegates to its realmGet$ accessor rather than to the field, so proxy overrides
     * take effect.
     */
    public String getCode() {
        return realmGet$code();
    }

    public long getGeneratedTime() {
        return realmGet$generatedTime();
    }

    public Integer getGuestsNumber() {
        return realmGet$guestsNumber();
    }

    public int getOfferId() {
        return realmGet$offerId();
    }

    public int getOutletId() {
        return realmGet$outletId();
    }

    public int getTokenId() {
        return realmGet$tokenId();
    }

    public boolean isSyncSuccessful() {
        return realmGet$syncSuccessful();
    }

    /**
     * Each setter likewise delegates to realmSet$, which writes to the field or, on a proxy, to
     * the store.
     */
    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setGeneratedTime(long generatedTime) {
        realmSet$generatedTime(generatedTime);
    }

    public void setGuestsNumber(Integer guestsNumber) {
        realmSet$guestsNumber(guestsNumber);
    }

    public void setOfferId(int offerId) {
        realmSet$offerId(offerId);
    }

    public void setOutletId(int outletId) {
        realmSet$outletId(outletId);
    }

    public void setSyncSuccessful(boolean syncSuccessful) {
        realmSet$syncSuccessful(syncSuccessful);
    }

    public void setTokenId(int tokenId) {
        realmSet$tokenId(tokenId);
    }

    /**
     * Built from the accessors; a null code prints as code='null'.
     */
    @Override
    public String toString() {
        return "OfferCodeEntity{" +
                "code='" + realmGet$code() + '\'' +
                ", generatedTime=" + realmGet$generatedTime() +
                ", offerId=" + realmGet$offerId() +
                ", outletId=" + realmGet$outletId() +
                ", isSyncSuccessful=" + realmGet$syncSuccessful() +
                ", tokenId=" + realmGet$tokenId() +
                ", guestsNumber=" + realmGet$guestsNumber() +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this uses getClass, a proxy subclass instance and a plain instance are never
        // equal, even when they hold the same values.
        if (o == null || getClass() != o.getClass()) return false;
        OfferCodeEntity that = (OfferCodeEntity) o;
        // All seven values must match; code and guestsNumber go through Objects.equals, so two
        // nulls count as equal.
        return realmGet$generatedTime() == that.realmGet$generatedTime()
                && realmGet$offerId() == that.realmGet$offerId()
                && realmGet$outletId() == that.realmGet$outletId()
                && realmGet$syncSuccessful() == that.realmGet$syncSuccessful()
                && realmGet$tokenId() == that.realmGet$tokenId()
                && Objects.equals(realmGet$code(), that.realmGet$code())
                && Objects.equals(realmGet$guestsNumber(), that.realmGet$guestsNumber());
    }

    @Override
    public int hashCode() {
        // Hashes the same seven values that equals compares, which keeps the two consistent; the
        // primitives are boxed for Objects.hash.
        return Objects.hash(realmGet$code(), realmGet$generatedTime(), realmGet$offerId(), realmGet$outletId(), realmGet$syncSuccessful(), realmGet$tokenId(), realmGet$guestsNumber());
    }

    /**
     * Plain field accessors, used when the object is unmanaged.
     */
    @Override
    public long realmGet$generatedTime() {
        return generatedTime;
    }

    @Override
    public int realmGet$offerId() {
        return offerId;
    }

    @Override
    public int realmGet$outletId() {
        return outletId;
    }

    @Override
    public boolean realmGet$syncSuccessful() {
        return syncSuccessful;
    }

    @Override
    public int realmGet$tokenId() {
        return tokenId;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public Integer realmGet$guestsNumber() {
        return guestsNumber;
    }

    /**
     * Plain field writes for an unmanaged object; nothing is validated, so any int, any long, or a
     * null code is stored as given.
     */
    @Override
    public void realmSet$generatedTime(long value) {
        this.generatedTime = value;
    }

    @Override
    public void realmSet$offerId(int value) {
        this.offerId = value;
    }

    @Override
    public void realmSet$outletId(int value) {
        this.outletId = value;
    }

    @Override
    public void realmSet$syncSuccessful(boolean value) {
        this.syncSuccessful = value;
    }

    @Override
    public void realmSet$tokenId(int value) {
        this.tokenId = value;
    }

    @Override
    public void realmSet$code(String value) {
        this.code = value;
    }

    @Override
    public void realmSet$guestsNumber(Integer value) {
        this.guestsNumber = value;
    }
}
