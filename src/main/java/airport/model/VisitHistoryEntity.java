/*
 * Stores one lounge visit as a Realm object keyed by visitReference, with counts of visitors,
 * guests and charges, a member charge amount, currency and declined flag, and a review status. The
 * review status is kept as a raw string. setLoungeReviewStatus writes the enum's value,
 * getLoungeReviewStatusEnum turns it back through VisitHistory.Companion.fromValue, and no
 * accessor exposes the raw string. equals, hashCode and toString cover all 13 fields and read that
 * string directly.
 */
package airport.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import app.inventory.VisitHistory;

public class VisitHistoryEntity
        extends RealmObject {

    /**
     * As the Realm primary key, visitReference identifies the stored row: Realm holds at most one
     * stored object per value. Saving another visit with the same reference therefore either
     * clashes with the existing one or replaces it, depending on the Realm call used.
     */
    @PrimaryKey
    private String visitReference;
    private String loungeCode;
    /**
     * Dates are kept as strings and compared as text. Nothing here parses or validates them, so
     * two spellings of the same moment compare unequal.
     */
    private String visitDate;

    /**
     * Counts are primitive ints that default to 0 when unset. Nothing checks that they are
     * non-negative or that totalGuests fits within totalVisitors.
     */
    private int totalVisitors;
    private int totalGuests;

    private String visitType;
    private String creationDate;

    private int nonMemberChargeCount;
    private int memberChargeCount;
    private String memberChargeCurrency;
    /**
     * The fee is a double paired with a separate currency string; no rounding or currency check
     * happens here.
     */
    private double memberChargeFee;
    private boolean memberChargeDeclined;
    // stored as the value of VisitHistory.LoungeReviewStatus
    private String loungeReviewStatus;

    public VisitHistoryEntity() {
    }

    public String getVisitReference() {
        return visitReference;
    }

    public void setVisitReference(final String visitReference) {
        this.visitReference = visitReference;
    }

    public String getLoungeCode() {
        return loungeCode;
    }

    public void setLoungeCode(final String loungeCode) {
        this.loungeCode = loungeCode;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(final String visitDate) {
        this.visitDate = visitDate;
    }

    public int getTotalVisitors() {
        return totalVisitors;
    }

    public void setTotalVisitors(final int totalVisitors) {
        this.totalVisitors = totalVisitors;
    }

    public int getTotalGuests() {
        return totalGuests;
    }

    public void setTotalGuests(final int totalGuests) {
        this.totalGuests = totalGuests;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(final String visitType) {
        this.visitType = visitType;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(final String creationDate) {
        this.creationDate = creationDate;
    }

    public int getNonMemberChargeCount() {
        return nonMemberChargeCount;
    }

    public void setNonMemberChargeCount(final int nonMemberChargeCount) {
        this.nonMemberChargeCount = nonMemberChargeCount;
    }

    public int getMemberChargeCount() {
        return memberChargeCount;
    }

    public void setMemberChargeCount(final int memberChargeCount) {
        this.memberChargeCount = memberChargeCount;
    }

    public String getMemberChargeCurrency() {
        return memberChargeCurrency;
    }

    public void setMemberChargeCurrency(final String memberChargeCurrency) {
        this.memberChargeCurrency = memberChargeCurrency;
    }

    public double getMemberChargeFee() {
        return memberChargeFee;
    }

    public void setMemberChargeFee(final double memberChargeFee) {
        this.memberChargeFee = memberChargeFee;
    }

    public boolean isMemberChargeDeclined() {
        return memberChargeDeclined;
    }

    public void setMemberChargeDeclined(final boolean memberChargeDeclined) {
        this.memberChargeDeclined = memberChargeDeclined;
    }

    /**
     * Reads the raw stored string and hands it to VisitHistory.Companion.fromValue. When the
     * status was never set, the string is null and fromValue receives that null.
     */
    public VisitHistory.LoungeReviewStatus getLoungeReviewStatusEnum() {
        return VisitHistory.Companion.fromValue(this.loungeReviewStatus);
    }

    /**
     * Stores only the enum's getValue() string. A null argument throws NullPointerException before
     * anything is written, so this setter offers no way to clear the status.
     */
    public void setLoungeReviewStatus(final VisitHistory.LoungeReviewStatus loungeReviewStatus) {
        this.loungeReviewStatus = loungeReviewStatus.getValue();
    }

    /**
     * Compares loungeReviewStatus as the raw string, so two visits match on status when their
     * stored values match, without going through the enum. Double.compare treats NaN fees as equal
     * and keeps 0.0 apart from -0.0, consistent with hashCode.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final VisitHistoryEntity that = (VisitHistoryEntity) o;
        return this.getTotalVisitors() == that.getTotalVisitors() &&
               this.getTotalGuests() == that.getTotalGuests() &&
               this.getNonMemberChargeCount() == that.getNonMemberChargeCount() &&
               this.getMemberChargeCount() == that.getMemberChargeCount() &&
               Double.compare(that.getMemberChargeFee(), this.getMemberChargeFee()) == 0 &&
               this.isMemberChargeDeclined() == that.isMemberChargeDeclined() &&
               Objects.equals(this.getVisitReference(), that.getVisitReference()) &&
               Objects.equals(this.getLoungeCode(), that.getLoungeCode()) &&
               Objects.equals(this.getVisitDate(), that.getVisitDate()) &&
               Objects.equals(this.getVisitType(), that.getVisitType()) &&
               Objects.equals(this.getCreationDate(), that.getCreationDate()) &&
               Objects.equals(this.getMemberChargeCurrency(), that.getMemberChargeCurrency()) &&
               Objects.equals(this.loungeReviewStatus, that.loungeReviewStatus);
    }

    /**
     * Hashes the same 13 values that equals compares, so equal visits share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                this.getVisitReference(),
                this.getLoungeCode(),
                this.getVisitDate(),
                this.getTotalVisitors(),
                this.getTotalGuests(),
                this.getVisitType(),
                this.getCreationDate(),
                this.getNonMemberChargeCount(),
                this.getMemberChargeCount(),
                this.getMemberChargeCurrency(),
                this.getMemberChargeFee(),
                this.isMemberChargeDeclined(),
                this.loungeReviewStatus);
    }

    /**
     * Prints the raw status string, not the enum, so an unset status shows as
     * loungeReviewStatus=null.
     */
    @Override
    public String toString() {
        return "VisitHistoryEntity(" +
               "visitReference=" + this.getVisitReference() + ", " +
               "loungeCode=" + this.getLoungeCode() + ", " +
               "visitDate=" + this.getVisitDate() + ", " +
               "totalVisitors=" + this.getTotalVisitors() + ", " +
               "totalGuests=" + this.getTotalGuests() + ", " +
               "visitType=" + this.getVisitType() + ", " +
               "creationDate=" + this.getCreationDate() + ", " +
               "nonMemberChargeCount=" + this.getNonMemberChargeCount() + ", " +
               "memberChargeCount=" + this.getMemberChargeCount() + ", " +
               "memberChargeCurrency=" + this.getMemberChargeCurrency() + ", " +
               "memberChargeFee=" + this.getMemberChargeFee() + ", " +
               "memberChargeDeclined=" + this.isMemberChargeDeclined() + ", " +
               "loungeReviewStatus=" + this.loungeReviewStatus + ")";
    }
}
