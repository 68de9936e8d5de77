/*
 * Records usage against an allocation, as entitlement, used, pending and remaining values plus the
 * charge data for a visit; AllocationDto holds one for the member and one for the guest.
 */
package app.allocation.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Member {
    @SerializedName(value = "MemberChargeData")
    public MemberChargeData memberChargeData;

    /**
     * These counts are kept as the JSON text, so equality is textual: "2" and "2.0" are different
     * values even though they read as the same number.
     */
    @SerializedName(value = "Entitlement")
    public String entitlement;

    @SerializedName(value = "Used")
    public String used;

    @SerializedName(value = "Pending")
    public String pending;

    @SerializedName(value = "Remaining")
    public String remaining;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Member member = (Member) o;
        return Objects.equals(memberChargeData, member.memberChargeData) &&
                Objects.equals(entitlement, member.entitlement) &&
                Objects.equals(used, member.used) &&
                Objects.equals(pending, member.pending) &&
                Objects.equals(remaining, member.remaining);
    }

    @Override
    public int hashCode() {
        // Hash is built from the same five fields equals compares, so equal members always hash
        // alike.
        return Objects.hash(memberChargeData, entitlement, used, pending, remaining);
    }

    public String getEntitlement() {
        return entitlement;
    }

    public MemberChargeData getMemberChargeData() {
        return memberChargeData;
    }

    public String getPending() {
        return pending;
    }

    public String getRemaining() {
        return remaining;
    }

    public String getUsed() {
        return used;
    }

    @Override
    public String toString() {
        return "Member(" +
                "memberChargeData=" + memberChargeData +
                ", entitlement=" + entitlement +
                ", used=" + used +
                ", pending=" + pending +
                ", remaining=" + remaining +
                ")";
    }
}
