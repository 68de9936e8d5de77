/*
 * Wraps the allocation references for offers, reached from Assignments under OFFER; unlike
 * LoungeVisitDto it has no getter, so callers read the public field.
 */
package app.allocation.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class OfferDto {

    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName(value = "AllocationReferences")
    public List<AllocationReference> allocationReferences = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferDto offerDto = (OfferDto) o;
        return Objects.equals(allocationReferences, offerDto.allocationReferences);
    }

    @Override
    public int hashCode() {
        return Objects.hash(allocationReferences);
    }

    @Override
    public String toString() {
        return "OfferDto(" +
                "allocationReferences=" + allocationReferences +
                ")";
    }
}
