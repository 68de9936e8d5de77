/*
 * Describes the fee charged for a member's visit: amount, currency and a type code, each kept as
 * the raw JSON string.
 */
package app.allocation.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class MemberChargeData {

    /**
     * The key spells 'Visitfee' with a lower-case f, unlike the two keys below; Gson needs the
     * exact spelling.
     */
    @SerializedName(value = "MemberChargeVisitfee")
    public String visitFee;

    @SerializedName(value = "MemberChargeVisitFeeCurrency")
    public String visitFeeCurrency;

    @SerializedName(value = "MemberChargeVisitFeeTypeCode")
    public String visitFeeTypeCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MemberChargeData that = (MemberChargeData) o;
        // Amounts compare as text, so "10" and "10.00" make different objects even when the
        // currency matches.
        return Objects.equals(visitFee, that.visitFee) &&
                Objects.equals(visitFeeCurrency, that.visitFeeCurrency) &&
                Objects.equals(visitFeeTypeCode, that.visitFeeTypeCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(visitFee, visitFeeCurrency, visitFeeTypeCode);
    }

    public String getVisitFeeCurrency() {
        return visitFeeCurrency;
    }

    public String getVisitFeeTypeCode() {
        return visitFeeTypeCode;
    }

    public String getVisitFee() {
        return visitFee;
    }

    @Override
    public String toString() {
        // Labels use the JSON-style names rather than the field names.
        return "MemberChargeData(" +
                "memberChargeVisitfee=" + visitFee +
                ", memberChargeVisitFeeCurrency=" + visitFeeCurrency +
                ", memberChargeVisitFeeTypeCode=" + visitFeeTypeCode +
                ")";
    }
}
