/*
 * Stores a visit charge as three strings: fee, currency and a type code. The fee is kept as text,
 * so no numeric parsing or rounding happens here. Getters and setters delegate to the realmGet$
 * and realmSet$ methods, and equality, hashing and printing use those same three values.
 */
package airport.model;

import io.realm.RealmObject;
import io.realm.airport_model_VisitChargeRealmProxyInterface;

import java.util.Objects;

public class VisitCharge extends RealmObject implements airport_model_VisitChargeRealmProxyInterface {
    private String fee;
    private String currency;
    private String typeCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VisitCharge that = (VisitCharge) o;
        // All three strings must match. A fee of "10" and one of "10.00" are unequal because the
        // values are compared as text, not as numbers.
        return Objects.equals(realmGet$fee(), that.realmGet$fee()) && Objects.equals(realmGet$currency(), that.realmGet$currency()) &&
                Objects.equals(realmGet$typeCode(), that.realmGet$typeCode());
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so a HashSet treats charges with
        // equal text as duplicates.
        return Objects.hash(realmGet$fee(), realmGet$currency(), realmGet$typeCode());
    }

    public VisitCharge() {
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$fee() {
        return fee;
    }
    @Override
    public void realmSet$fee(String fee) {
        this.fee = fee;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }
    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public String realmGet$typeCode() {
        return typeCode;
    }
    @Override
    public void realmSet$typeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    @Override
    public String toString() {
        // The printed label is VisitChargeEntity, not the class name, so log searches need that
        // prefix. A null value prints as null.
        return "VisitChargeEntity(fee=" + realmGet$fee() + ", currency=" + realmGet$currency() + ", typeCode=" + realmGet$typeCode() + ")";
    }

    public String getFee() {
        return realmGet$fee();
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public String getTypeCode() {
        return realmGet$typeCode();
    }

    public void setFee(String fee) {
        realmSet$fee(fee);
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    public void setTypeCode(String typeCode) {
        realmSet$typeCode(typeCode);
    }
}
