/*
 * Carries the allocation list and the assignment groups of a balance, as read by Gson; equality
 * compares the list element by element in order, then the assignments.
 */
package app.allocation.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class BalanceDto {

    /**
     * A missing Allocations key leaves this null, not an empty list, so callers need a null check
     * before iterating.
     */
    @SerializedName(value = "Allocations")
    public List<AllocationDto> allocations = null;

    @SerializedName(value = "Assignments")
    public Assignments assignments;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BalanceDto that = (BalanceDto) o;
        return Objects.equals(allocations, that.allocations) &&
                Objects.equals(assignments, that.assignments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(allocations, assignments);
    }


    public List<AllocationDto> getAllocations() {
        return allocations;
    }

    public Assignments getAssignments() {
        return assignments;
    }

    @Override
    public String toString() {
        return "BalanceDto(" +
                "allocations=" + allocations +
                ", assignments=" + assignments +
                ")";
    }
}
