/*
 * Stores one entitlement as a Realm object: a linked VisitCharge plus entitlement, used, pending
 * and remaining figures, all four held as strings. Accessors store values unchecked. equals,
 * hashCode and toString cover all five fields, with visitCharge compared through its own equals.
 */
package airport.model;

import io.realm.RealmObject;

import java.util.Objects;

public class EntitlementEntity
        extends RealmObject {

    /**
     * Starts null, and a null visitCharge equals only another null visitCharge.
     */
    private VisitCharge visitCharge;
    /**
     * The four figures are text, not numbers. Nothing here parses them or checks that used,
     * pending and remaining add up to entitlement, and equals compares them as strings, so "3" and
     * "3.0" differ.
     */
    private String entitlement;
    private String used;
    private String pending;
    private String remaining;

    public EntitlementEntity() {
    }

    public VisitCharge getVisitCharge() {
        return visitCharge;
    }

    public void setVisitCharge(VisitCharge visitCharge) {
        this.visitCharge = visitCharge;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(final String used) {
        this.used = used;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(final String pending) {
        this.pending = pending;
    }

    public String getRemaining() {
        return remaining;
    }

    public void setRemaining(final String remaining) {
        this.remaining = remaining;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public void setEntitlement(final String entitlement) {
        this.entitlement = entitlement;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final EntitlementEntity that = (EntitlementEntity) o;
        return Objects.equals(this.getVisitCharge(), that.getVisitCharge()) &&
               Objects.equals(this.getEntitlement(), that.getEntitlement()) &&
               Objects.equals(this.getUsed(), that.getUsed()) &&
               Objects.equals(this.getPending(), that.getPending()) &&
               Objects.equals(this.getRemaining(), that.getRemaining());
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                this.getVisitCharge(),
                this.getEntitlement(),
                this.getUsed(),
                this.getPending(),
                this.getRemaining());
    }

    /**
     * Prints name=value pairs without quotes; visitCharge is rendered by its own toString.
     */
    @Override
    public String toString() {
        return "EntitlementEntity(" +
               "visitCharge=" + this.getVisitCharge() + ", " +
               "entitlement=" + this.getEntitlement() + ", " +
               "used=" + this.getUsed() + ", " +
               "pending=" + this.getPending() + ", " +
               "remaining=" + this.getRemaining() + ")";
    }
}
