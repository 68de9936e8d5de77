/*
 * Describes one allocation: guest and member entitlement counters, a shared-allowance flag, a
 * creation date, a validity window and a free-guests text. isAvailable combines the flag with two
 * private checks, one on the guest entitlement counters and one that parses the free-guests text.
 * getDaysSinceCreation, getFreeGuestsText and getValidToDateFormatted derive display values and
 * expect their source field to be non-null. AllocationBuilder fills fields without validation, and
 * its equals and hashCode build allocations to compare.
 */
package app.inventory;

import app.version.DateUtils;
import java.util.Date;
import java.util.Objects;

public class Allocation {

    private Date creationDate;
    /**
     * When true, isAvailable returns false whatever the entitlements hold.
     */
    private boolean sharedMemberGuestAllowance;
    private Entitlement guestEntitlement;
    private Entitlement memberEntitlement;
    private Date validFromDate;
    private Date validToDate;
    /**
     * Raw text, possibly "NA" or empty; hasFreeGuests parses it as a number and getFreeGuestsText
     * shows it.
     */
    private String freeGuestsPerExperience;

    public Allocation(Date creationDate, boolean allowance, Entitlement guest, Entitlement member,
                      Date from, Date to, String freeGuestsPerExperience) {
        this.creationDate = creationDate;
        this.sharedMemberGuestAllowance = allowance;
        this.guestEntitlement = guest;
        memberEntitlement = member;
        this.validFromDate = from;
        this.validToDate = to;
        this.freeGuestsPerExperience = freeGuestsPerExperience;
    }

    /**
     * Looks only at the guest entitlement; the member entitlement plays no part. A null guest
     * entitlement gives false; otherwise any positive used, pending or remaining count gives true,
     * so used 0, pending 0, remaining 2 is true and all three at 0 is false.
     */
    private boolean hasAnyEntitlement() {
        return guestEntitlement != null &&
                (guestEntitlement.getUsed() > 0
                        || guestEntitlement.getPending() > 0
                        || guestEntitlement.getRemaining() > 0);
    }

    /**
     * A null text, or a null result from toLongOrNull, counts as no free guests. Only a positive value
     * counts as having free guests.
     */
    private boolean hasFreeGuests() {
        Long guest = null;
        if (freeGuestsPerExperience != null) {
            // Parsing examples: "3" gives 3 and true; "0" gives false; "NA", "" and "2.5" are not
            // integers, so they give null and false.
            guest = kotlin.text.StringsKt.toLongOrNull(freeGuestsPerExperience);
        }
        return guest != null && guest > 0;
    }

    /**
     * Compares every field null-safely; Date fields are equal when they hold the same millisecond
     * instant.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Allocation that = (Allocation) o;
        return sharedMemberGuestAllowance == that.sharedMemberGuestAllowance &&
                Objects.equals(creationDate, that.creationDate) &&
                Objects.equals(guestEntitlement, that.guestEntitlement) &&
                Objects.equals(memberEntitlement, that.memberEntitlement) &&
                Objects.equals(validFromDate, that.validFromDate) &&
                Objects.equals(validToDate, that.validToDate) &&
                Objects.equals(freeGuestsPerExperience, that.freeGuestsPerExperience);
    }

    @Override
    public int hashCode() {
        return Objects.hash(creationDate, sharedMemberGuestAllowance,
                guestEntitlement, memberEntitlement,
                validFromDate, validToDate, freeGuestsPerExperience);
    }

    /**
     * Takes the elapsed milliseconds since creation and divides them down to whole days,
     * truncating toward zero. So 36 hours (129,600,000 ms) gives 1, and a creation date 12 hours
     * in the future gives 0. A null creationDate throws NullPointerException.
     */
    public int getDaysSinceCreation() {
        long creation = creationDate.getTime();
        long age = System.currentTimeMillis() - creation;
        return (int) (age / 1000 / 60 / 60 / 24);
    }

    /**
     * Blanks out the empty string and "NA" in any letter case ("na" also becomes ""), and
     * otherwise returns the text unchanged; a null field throws NullPointerException because
     * isEmpty is called on it.
     */
    public String getFreeGuestsText() {
        return freeGuestsPerExperience.isEmpty()
                || freeGuestsPerExperience.equalsIgnoreCase("NA") ? ""
                : freeGuestsPerExperience;
    }

    /**
     * True only when the allowance is not shared, the guest entitlement shows some use, pending or
     * remainder, and there are no positive free guests. Not shared, remaining 1 and text "NA"
     * gives true; the same with text "2" gives false.
     */
    public boolean isAvailable() {
        return !sharedMemberGuestAllowance && hasAnyEntitlement() && !hasFreeGuests();
    }

    /**
     * Accepts any field values, nulls included; unlike the airport builder, its build() performs
     * no checks.
     */
    public static class AllocationBuilder {
        private Date creationDate;
        private boolean sharedMemberGuestAllowance;
        private Entitlement guestEntitlement;
        private Entitlement memberEntitlement;
        private Date validFromDate;
        private Date validToDate;
        private String freeGuestsPerExperience;

        AllocationBuilder() {
        }

        // Builders are equal when they would build equal allocations.
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            return build().equals(((AllocationBuilder) o).build());
        }

        // Hashes as the allocation it builds.
        @Override
        public int hashCode() {
            // The hash changes whenever a setter runs, so a builder held in a hash-based
            // collection must not be modified while it is there.
            return build().hashCode();
        }

        /**
         * No validation: fields are passed through as set, including nulls and the false default
         * of sharedMemberGuestAllowance.
         */
        public Allocation build() {
            return new Allocation(this.creationDate, this.sharedMemberGuestAllowance, this.guestEntitlement, this.memberEntitlement, this.validFromDate, this.validToDate, this.freeGuestsPerExperience);
        }

        public AllocationBuilder setCreationDate(Date creationDate) {
            this.creationDate = creationDate;
            return this;
        }

        public AllocationBuilder setFreeGuestsPerExperience(String freeGuestsPerExperience) {
            this.freeGuestsPerExperience = freeGuestsPerExperience;
            return this;
        }

        public AllocationBuilder setGuestEntitlement(Entitlement guestEntitlement) {
            this.guestEntitlement = guestEntitlement;
            return this;
        }

        public AllocationBuilder setMemberEntitlement(Entitlement entitlement) {
            this.memberEntitlement = entitlement;
            return this;
        }

        public AllocationBuilder setSharedMemberGuestAllowance(boolean sharedMemberGuestAllowance) {
            this.sharedMemberGuestAllowance = sharedMemberGuestAllowance;
            return this;
        }

        public AllocationBuilder setValidFromDate(Date validFromDate) {
            this.validFromDate = validFromDate;
            return this;
        }

        public AllocationBuilder setValidToDate(Date validToDate) {
            this.validToDate = validToDate;
            return this;
        }

        @Override
        public String toString() {
            return "Allocation.AllocationBuilder(creationDate=" + this.creationDate + ", sharedMemberGuestAllowance=" + this.sharedMemberGuestAllowance + ", guestEntitlement=" + this.guestEntitlement + ", memberEntitlement=" + this.memberEntitlement + ", validFromDate=" + this.validFromDate + ", validToDate=" + this.validToDate + ", freeGuestsPerExperience=" + this.freeGuestsPerExperience + ")";
        }
    }

    public static AllocationBuilder newBuilder() {
        return new AllocationBuilder();
    }

    public Date getCreationDate() {
        return this.creationDate;
    }

    public String getFreeGuestsPerExperience() {
        return this.freeGuestsPerExperience;
    }

    public Entitlement getGuestEntitlement() {
        return this.guestEntitlement;
    }

    public Entitlement getMemberEntitlement() {
        return this.memberEntitlement;
    }

    /**
     * Converts through text: validToDate.toString() is parsed with the first pattern and rendered
     * with the second, giving a two-digit day, short month name and four-digit year. validToDate
     * must be non-null, or the toString call throws NullPointerException.
     */
    public String getValidToDateFormatted() {
        return DateUtils.reformatDefault(this.validToDate.toString(), "EEE MMM dd HH:mm:ss Z yyyy", "dd MMM yyyy");
    }

    public Date getValidFromDate() {
        return this.validFromDate;
    }

    public Date getValidToDate() {
        return this.validToDate;
    }

    @Override
    public String toString() {
        return "Allocation{" +
                "creationDate=" + creationDate +
                ", sharedMemberGuestAllowance=" + sharedMemberGuestAllowance +
                ", guestEntitlement=" + guestEntitlement +
                ", memberEntitlement=" + memberEntitlement +
                ", validFromDate=" + validFromDate +
                ", validToDate=" + validToDate +
                ", freeGuestsPerExperience='" + freeGuestsPerExperience + '\'' +
                '}';
    }

    public boolean isSharedMemberGuestAllowance() {
        return this.sharedMemberGuestAllowance;
    }
}
