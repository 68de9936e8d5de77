package app.allocation.dto;

import s7.a_2;
import s7.c_2;

import java.util.List;
import java.util.Objects;

public class LoungeVisitDto {

    @a_2
    @c_2(value = "AllocationReferences")
    public List<AllocationReference> allocationReferences = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LoungeVisitDto that = (LoungeVisitDto) o;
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
