/*
 * Top-level shape of a real-time allocation response: the balance with its allocations and
 * assignments, plus two timestamps kept as raw strings. Equality and hashing recurse through the
 * nested DTOs, so two responses match only when every allocation, reference and usage value
 * matches.
 */
package app.allocation.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RealtimeAllocationDto {

    @SerializedName(value = "Balance")
    public BalanceDto balance;

    @SerializedName(value = "ValidAsOf")
    public String validAsOf;

    /**
     * Left as text; no date parsing happens in this class.
     */
    @SerializedName(value = "RecentTransactionReferencesDate")
    public String recentTransactionReferencesDate;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RealtimeAllocationDto that = (RealtimeAllocationDto) o;
        return Objects.equals(balance, that.balance) &&
                Objects.equals(validAsOf, that.validAsOf) &&
                Objects.equals(recentTransactionReferencesDate, that.recentTransactionReferencesDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(balance, validAsOf, recentTransactionReferencesDate);
    }

    @Override
    public String toString() {
        return "RealtimeAllocationDto(" +
                "balance=" + balance +
                ", validAsOf=" + validAsOf +
                ", recentTransactionReferencesDate=" + recentTransactionReferencesDate +
                ")";
    }
}
