package app.allocation.dto;

import s7.c_2;

import java.util.Objects;

/**
 * Value object compared on all three fields. A null isDefault is not equal to Boolean.FALSE.
 */
public class AllocationReference {
    @c_2(value = "AllocationGroup")
    public String allocationGroup;

    @c_2(value = "AllocationGroupId")
    public Integer allocationGroupId;

    @c_2(value = "IsDefault")
    public Boolean isDefault;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AllocationReference that = (AllocationReference) o;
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
