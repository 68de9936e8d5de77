package app.allocation.dto;

import s7.c_2;

import java.util.Date;
import java.util.Objects;

/**
 * Plain data holder with public mutable fields. Equality and hash use all fifteen fields, so two
 * instances are equal only when every field matches, including nested Member objects and both
 * dates.
 */
public class AllocationDto {

    @c_2(value = "ComplimentaryExperiences")
    public Integer complimentaryExperiences;

    /**
     * The annotation value spells this "SharedMemberguestallowance", with different casing from
     * the field name. toString prints that same spelling.
     */
    @c_2(value = "SharedMemberguestallowance")
    public Boolean sharedMemberGuestAllowance;

    @c_2(value = "AllocationGroup")
    public String allocationGroup;

    @c_2(value = "AllocationGroupId")
    public Integer allocationGroupId;

    @c_2(value = "AllocationType")
    public String allocationType;

    @c_2(value = "Description")
    public String description;

    @c_2(value = "Guest")
    public Member guest;

    @c_2(value = "Member")
    public Member member;

    /**
     * Held as a String, not a number. Nothing in this class parses or validates it.
     */
    @c_2(value = "FreeGuestsPerExperience")
    public String freeGuestsPerExperience;

    @c_2(value = "SharedOfferAndVisitAllowance")
    public Boolean sharedOfferAndVisitAllowance;

    @c_2(value = "ValidAsOf")
    public String validAsOf;

    @c_2(value = "VisitValidityTypeCode")
    public String visitValidityTypeCode;

    @c_2(value = "ValidFrom")
    public Date validFrom;

    @c_2(value = "ValidTo")
    public Date validTo;

    @c_2(value = "IsLastAllocation")
    public Boolean isLastAllocation;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used instead of instanceof, so a subclass instance never equals an
        // AllocationDto.
        if (o == null || getClass() != o.getClass()) return false;
        AllocationDto that = (AllocationDto) o;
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

    /**
     * The Date fields are mutable. Changing any field after the object is placed in a hash-based
     * collection changes this hash, and the entry can then no longer be found.
     */
    @Override
    public int hashCode() {
        return Objects.hash(complimentaryExperiences, sharedMemberGuestAllowance, allocationGroup, allocationGroupId, allocationType, description, guest, member, freeGuestsPerExperience, sharedOfferAndVisitAllowance, validAsOf, visitValidityTypeCode, validFrom, validTo, isLastAllocation);
    }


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
