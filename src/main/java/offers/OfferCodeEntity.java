package offers;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.z2_2;

import java.util.Objects;

/**
 * Each public getter and setter goes through an overridable accessor pair such as q3/b3, never the
 * field directly.
 */
public class OfferCodeEntity extends RealmObject implements z2_2 {

    private String code;
    private long generatedTime;
    private int offerId;
    private int outletId;
    private boolean syncSuccessful;
    private int tokenId;
    private Integer guestsNumber;

    /**
     * Runs before the field initializers of any subclass. Do not rely on subclass state here.
     */
    public OfferCodeEntity() {
        // Managed proxy instances get their Realm context injected here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every getter delegates to the accessor, so a subclass overriding an accessor changes what
     * getters, equals and hashCode return.
     */
    public String getCode() {
        return L3();
    }

    public long getGeneratedTime() {
        return q3();
    }

    /**
     * May return null. Unlike the other numeric fields, this one is a boxed Integer.
     */
    public Integer getGuestsNumber() {
        return q5();
    }

    public int getOfferId() {
        return B();
    }

    public int getOutletId() {
        return e0();
    }

    public int getTokenId() {
        return w0();
    }

    public boolean isSyncSuccessful() {
        return Q1();
    }

    public void setCode(String code) {
        b5(code);
    }

    public void setGeneratedTime(long generatedTime) {
        b3(generatedTime);
    }

    public void setGuestsNumber(Integer guestsNumber) {
        t3(guestsNumber);
    }

    public void setOfferId(int offerId) {
        b0(offerId);
    }

    public void setOutletId(int outletId) {
        Z2(outletId);
    }

    public void setSyncSuccessful(boolean syncSuccessful) {
        s3(syncSuccessful);
    }

    public void setTokenId(int tokenId) {
        g0(tokenId);
    }

    @Override
    public String toString() {
        return "OfferCodeEntity{" +
                "code='" + L3() + '\'' +
                ", generatedTime=" + q3() +
                ", offerId=" + B() +
                ", outletId=" + e0() +
                ", isSyncSuccessful=" + Q1() +
                ", tokenId=" + w0() +
                ", guestsNumber=" + q5() +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so an instance of a subclass never equals a plain
        // instance, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        OfferCodeEntity that = (OfferCodeEntity) o;
        return q3() == that.q3()
                && B() == that.B()
                && e0() == that.e0()
                && Q1() == that.Q1()
                && w0() == that.w0()
                && Objects.equals(L3(), that.L3())
                && Objects.equals(q5(), that.q5());
    }

    @Override
    public int hashCode() {
        // Uses the same seven values as equals. Keep the two lists matching when adding a field.
        return Objects.hash(L3(), q3(), B(), e0(), Q1(), w0(), q5());
    }

    @Override
    public long q3() {
        return generatedTime;
    }

    @Override
    public int B() {
        return offerId;
    }

    @Override
    public int e0() {
        return outletId;
    }

    @Override
    public boolean Q1() {
        return syncSuccessful;
    }

    @Override
    public int w0() {
        return tokenId;
    }

    @Override
    public String L3() {
        return code;
    }

    @Override
    public Integer q5() {
        return guestsNumber;
    }

    @Override
    public void b3(long value) {
        this.generatedTime = value;
    }

    @Override
    public void b0(int value) {
        this.offerId = value;
    }

    @Override
    public void Z2(int value) {
        this.outletId = value;
    }

    @Override
    public void s3(boolean value) {
        this.syncSuccessful = value;
    }

    @Override
    public void g0(int value) {
        this.tokenId = value;
    }

    @Override
    public void b5(String value) {
        this.code = value;
    }

    @Override
    public void t3(Integer value) {
        this.guestsNumber = value;
    }
}
