/*
 * Wraps the allocation references for lounge visits, reached from Assignments under LOUNGE_VISIT.
 */
package app.allocation.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class LoungeVisitDto {

    @Expose
    @SerializedName(value = "AllocationReferences")
    public List<AllocationReference> allocationReferences = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LoungeVisitDto that = (LoungeVisitDto) o;
        // Two instances are equal when their lists hold equal references in the same order, or
        // both lists are null.
        return Objects.equals(allocationReferences, that.allocationReferences);
    }

    @Override
    public int hashCode() {
        return Objects.hash(allocationReferences);
    }

    public List<AllocationReference> getAllocationReferences() {
        return allocationReferences;
    }

    @Override
    public String toString() {
        return "LoungeVisitDto(" +
                "allocationReferences=" + allocationReferences +
                ")";
    }
}
