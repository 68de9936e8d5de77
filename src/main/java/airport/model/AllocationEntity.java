/*
 * Stores one allocation as a Realm object: a creation date, a shared member/guest allowance flag,
 * separate guest and member EntitlementEntity links, a validity window given by two dates, and a
 * free-guest figure held as text. Accessors pass values through unchecked. equals, hashCode and
 * toString cover all seven fields and reach into the two entitlements through their own equals,
 * hashCode and toString.
 */
package airport.model;

import io.realm.RealmObject;

import java.util.Date;
import java.util.Objects;

public class AllocationEntity
        extends RealmObject {

    /**
     * Date fields are compared with Date.equals, which matches on the exact millisecond instant,
     * so two allocations created one millisecond apart are unequal.
     */
    private Date creationDate;
    private boolean sharedMemberGuestAllowance;
    /**
     * Both entitlement links start null, and nothing here requires them to be set or to differ.
     * equals compares them field by field through EntitlementEntity.equals rather than by
     * reference.
     */
    private EntitlementEntity guestEntitlement;
    private EntitlementEntity memberEntitlement;
    /**
     * Nothing here checks that validFromDate comes before validToDate or that either date is set.
     */
    private Date validFromDate;
    private Date validToDate;
    /**
     * Held as a String and so compared as text: "2" and "02" make two allocations unequal even
     * though they read as the same number.
     */
    private String freeGuestsPerExperience;

    public AllocationEntity() {
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public boolean isSharedMemberGuestAllowance() {
        return sharedMemberGuestAllowance;
    }

    public void setSharedMemberGuestAllowance(final boolean sharedMemberGuestAllowance) {
        this.sharedMemberGuestAllowance = sharedMemberGuestAllowance;
    }

    public EntitlementEntity getGuestEntitlement() {
        return guestEntitlement;
    }

    public void setGuestEntitlement(EntitlementEntity guestEntitlement) {
        this.guestEntitlement = guestEntitlement;
    }

    public EntitlementEntity getMemberEntitlement() {
        return memberEntitlement;
    }

    public void setMemberEntitlement(EntitlementEntity memberEntitlement) {
        this.memberEntitlement = memberEntitlement;
    }

    public Date getValidFromDate() {
        return validFromDate;
    }

    public void setValidFromDate(final Date validFromDate) {
        this.validFromDate = validFromDate;
    }

    public Date getValidToDate() {
        return validToDate;
    }

    public void setValidToDate(final Date validToDate) {
        this.validToDate = validToDate;
    }

    public String getFreeGuestsPerExperience() {
        return freeGuestsPerExperience;
    }

    public void setFreeGuestsPerExperience(final String freeGuestsPerExperience) {
        this.freeGuestsPerExperience = freeGuestsPerExperience;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final AllocationEntity that = (AllocationEntity) o;
        return this.isSharedMemberGuestAllowance() == that.isSharedMemberGuestAllowance() &&
               Objects.equals(this.getCreationDate(), that.getCreationDate()) &&
               Objects.equals(this.getGuestEntitlement(), that.getGuestEntitlement()) &&
               Objects.equals(this.getMemberEntitlement(), that.getMemberEntitlement()) &&
               Objects.equals(this.getValidFromDate(), that.getValidFromDate()) &&
               Objects.equals(this.getValidToDate(), that.getValidToDate()) &&
               Objects.equals(this.getFreeGuestsPerExperience(), that.getFreeGuestsPerExperience());
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                this.getCreationDate(),
                this.isSharedMemberGuestAllowance(),
                this.getGuestEntitlement(),
                this.getMemberEntitlement(),
                this.getValidFromDate(),
                this.getValidToDate(),
                this.getFreeGuestsPerExperience());
    }

    /**
     * Uses name=value pairs in parentheses without quotes, so a null field and the text "null"
     * print alike. The two entitlements expand through EntitlementEntity.toString.
     */
    @Override
    public String toString() {
        return "AllocationEntity(" +
               "creationDate=" + this.getCreationDate() + ", " +
               "sharedMemberGuestAllowance=" + this.isSharedMemberGuestAllowance() + ", " +
               "guestEntitlement=" + this.getGuestEntitlement() + ", " +
               "memberEntitlement=" + this.getMemberEntitlement() + ", " +
               "validFromDate=" + this.getValidFromDate() + ", " +
               "validToDate=" + this.getValidToDate() + ", " +
               "freeGuestsPerExperience=" + this.getFreeGuestsPerExperience() + ")";
    }
}
