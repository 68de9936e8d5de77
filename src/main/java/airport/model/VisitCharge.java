package airport.model;

import io.realm.RealmObject;
import io.realm.l2_2;

import java.util.Objects;

/**
 * Realm entity for a charge. Fee, currency and typeCode are kept as strings, and no arithmetic
 * happens here.
 */
public class VisitCharge extends RealmObject implements l2_2 {
    private String fee;
    private String currency;
    private String typeCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VisitCharge that = (VisitCharge) o;
        // All three values must match, with null equal to null.
        return Objects.equals(O1(), that.O1()) && Objects.equals(a2(), that.a2()) &&
                Objects.equals(Z4(), that.Z4());
    }

    /**
     * Same three values as equals, so equal charges share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(O1(), a2(), Z4());
    }

    /**
     * Context injection happens only for proxy instances.
     */
    public VisitCharge() {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String O1() {
        return fee;
    }
    @Override
    public void D5(String fee) {
        this.fee = fee;
    }

    @Override
    public String a2() {
        return currency;
    }
    @Override
    public void S4(String currency) {
        this.currency = currency;
    }

    @Override
    public String Z4() {
        return typeCode;
    }
    @Override
    public void r1(String typeCode) {
        this.typeCode = typeCode;
    }

    @Override
    public String toString() {
        return "VisitChargeEntity(fee=" + O1() + ", currency=" + a2() + ", typeCode=" + Z4() + ")";
    }

    public String getFee() {
        return O1();
    }

    public String getCurrency() {
        return a2();
    }

    public String getTypeCode() {
        return Z4();
    }

    public void setFee(String fee) {
        D5(fee);
    }

    public void setCurrency(String currency) {
        S4(currency);
    }

    public void setTypeCode(String typeCode) {
        r1(typeCode);
    }
}
