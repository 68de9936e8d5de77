/*
 * Holds one allocation entry as Gson reads it from JSON, with each public field bound to a
 * capitalised JSON key through SerializedName. Equality and hashing cover all fifteen fields, so
 * two entries match only when every value, including the nested guest and member usage, matches;
 * toString prints the same fields in declaration order.
 */
package app.allocation.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

public class AllocationDto {

    /**
     * Boxed types let an absent or null JSON value stay null instead of becoming zero or false.
     */
    @SerializedName(value = "ComplimentaryExperiences")
    public Integer complimentaryExperiences;

    /**
     * Gson matches keys case-sensitively, so the lower-case 'g' in this key must match the payload
     * exactly.
     */
    @SerializedName(value = "SharedMemberguestallowance")
    public Boolean sharedMemberGuestAllowance;

    @SerializedName(value = "AllocationGroup")
    public String allocationGroup;

    @SerializedName(value = "AllocationGroupId")
    public Integer allocationGroupId;

    @SerializedName(value = "AllocationType")
    public String allocationType;

    @SerializedName(value = "Description")
    public String description;

    /**
     * Guest and member usage share the Member shape.
     */
    @SerializedName(value = "Guest")
    public Member guest;

    @SerializedName(value = "Member")
    public Member member;

    /**
     * Kept as text; no number is parsed from it here.
     */
    @SerializedName(value = "FreeGuestsPerExperience")
    public String freeGuestsPerExperience;

    @SerializedName(value = "SharedOfferAndVisitAllowance")
    public Boolean sharedOfferAndVisitAllowance;

    /**
     * Stays as the raw string, while ValidFrom and ValidTo below are turned into Date objects by
     * Gson's date handling.
     */
    @SerializedName(value = "ValidAsOf")
    public String validAsOf;

    @SerializedName(value = "VisitValidityTypeCode")
    public String visitValidityTypeCode;

    @SerializedName(value = "ValidFrom")
    public Date validFrom;

    @SerializedName(value = "ValidTo")
    public Date validTo;

    @SerializedName(value = "IsLastAllocation")
    public Boolean isLastAllocation;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so an instance of a subclass never equals a plain AllocationDto.
        if (o == null || getClass() != o.getClass()) return false;
        AllocationDto that = (AllocationDto) o;
        // Objects.equals counts two nulls as equal, so entries with the same missing fields still
        // match; Dates compare by millisecond value.
        return Objects.equals(complimentaryExperiences, that.complimentaryExperiences) &&
                Objects.equals(sharedMemberGuestAllowance, that.sharedMemberGuestAllowance) &&
                Objects.equals(allocationGroup, that.allocationGroup) &&
                Objects.equals(allocationGroupId, that.allocationGroupId) &&
                Objects.equals(allocationType, that.allocationType) &&
                Objects.equals(description, that.description) &&
                Objects.equals(guest, that.guest) &&
                Objects.equals(member, that.member) &&
                Objects.equals(freeGuestsPerExperience, that.freeGuestsPerExperience) &&
                Objects.equals(sharedOfferAndVisitAllowance, that.sharedOfferAndVisitAllowance) &&
                Objects.equals(validAsOf, that.validAsOf) &&
                Objects.equals(visitValidityTypeCode, that.visitValidityTypeCode) &&
                Objects.equals(validFrom, that.validFrom) &&
                Objects.equals(validTo, that.validTo) &&
                Objects.equals(isLastAllocation, that.isLastAllocation);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, keeping equal objects' hashes equal; as the
        // fields are public and mutable, changing one after storing the object in a hash set or
        // map strands it under its old hash.
        return Objects.hash(complimentaryExperiences, sharedMemberGuestAllowance, allocationGroup, allocationGroupId, allocationType, description, guest, member, freeGuestsPerExperience, sharedOfferAndVisitAllowance, validAsOf, visitValidityTypeCode, validFrom, validTo, isLastAllocation);
    }


    /**
     * Only four fields have getters; the rest are read directly.
     */
    public Integer getAllocationGroupId() {
        return allocationGroupId;
    }

    public Boolean getSharedMemberGuestAllowance() {
        return sharedMemberGuestAllowance;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    @Override
    public String toString() {
        // Null fields print as 'null', and nested objects print through their own toString.
        return "AllocationDto(" +
                "complimentaryExperiences=" + complimentaryExperiences +
                ", sharedMemberguestallowance=" + sharedMemberGuestAllowance +
                ", allocationGroup=" + allocationGroup +
                ", allocationGroupId=" + allocationGroupId +
                ", allocationType=" + allocationType +
                ", description=" + description +
                ", guest=" + guest +
                ", member=" + member +
                ", freeGuestsPerExperience=" + freeGuestsPerExperience +
                ", sharedOfferAndVisitAllowance=" + sharedOfferAndVisitAllowance +
                ", validAsOf=" + validAsOf +
                ", visitValidityTypeCode=" + visitValidityTypeCode +
                ", validFrom=" + validFrom +
                ", validTo=" + validTo +
                ", isLastAllocation=" + isLastAllocation +
                ")";
    }
}
