/*
 * Points to an allocation group by name and id, with a flag for whether it is the default; Gson
 * fills it from the AllocationReferences lists of offers and lounge visits.
 */
package app.allocation.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AllocationReference {
    @SerializedName(value = "AllocationGroup")
    public String allocationGroup;

    @SerializedName(value = "AllocationGroupId")
    public Integer allocationGroupId;

    /**
     * Null when the key is absent, which is neither true nor false; callers must check before
     * unboxing.
     */
    @SerializedName(value = "IsDefault")
    public Boolean isDefault;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AllocationReference that = (AllocationReference) o;
        // All three fields must match, nulls included.
        return Objects.equals(allocationGroup, that.allocationGroup) &&
                Objects.equals(allocationGroupId, that.allocationGroupId) &&
                Objects.equals(isDefault, that.isDefault);
    }

    @Override
    public int hashCode() {
        return Objects.hash(allocationGroup, allocationGroupId, isDefault);
    }

    @Override
    public String toString() {
        return "AllocationReference(" +
                "allocationGroup=" + allocationGroup +
                ", allocationGroupId=" + allocationGroupId +
                ", isDefault=" + isDefault +
                ")";
    }
}
