/*
 * Describes one amount with currency, provider and an optional unlimited flag, plus a selection
 * flag; isCollinson checks the provider by exact string match.
 */
package app.inventory

class Money(
    val currencyCode: String? = null,
    val provider: String? = null,
    val amount: Double? = null,
    val isUnlimited: Boolean? = null,
    val isSelected: Boolean = false
) {
    /**
     * A null provider gives false, and the match is case-sensitive.
     */
    val isCollinson: Boolean
        get() = "Collinson" == provider

    /**
     * isSelected is left out of equality, hashCode and toString, so the same amount selected and
     * unselected compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Money) return false

        if (currencyCode != other.currencyCode) return false
        if (provider != other.provider) return false
        if (amount != other.amount) return false
        if (isUnlimited != other.isUnlimited) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currencyCode?.hashCode() ?: 0
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (isUnlimited?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Money(currencyCode=$currencyCode, provider=$provider, amount=$amount, isUnlimited=$isUnlimited)"
    }

    private companion object
}
