/*
 * Groups the allocation references for offers and for lounge visits under the upper-case JSON keys
 * OFFER and LOUNGE_VISIT, with value equality over both.
 */
package app.allocation.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Assignments {

    @SerializedName(value = "OFFER")
    public OfferDto offer;

    @SerializedName(value = "LOUNGE_VISIT")
    public LoungeVisitDto loungeVisit;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Assignments that = (Assignments) o;
        return Objects.equals(offer, that.offer) &&
                Objects.equals(loungeVisit, that.loungeVisit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(offer, loungeVisit);
    }

    /**
     * Lounge visits have a getter; the offer side is read through the public field.
     */
    public LoungeVisitDto getLoungeVisit() {
        return loungeVisit;
    }

    @Override
    public String toString() {
        return "Assignments(" +
                "offer=" + offer +
                ", loungeVisit=" + loungeVisit +
                ")";
    }
}
