/*
 * Groups the total, member and guest amounts for one price under an optional pricing model and a
 * context, compared by value across all five fields.
 */
package app.inventory

class Price(
    val model: PriceModel? = null,
    val context: PriceContext = PriceContext.DEFAULT,
    val totalPrices: List<Money> = emptyList(),
    val memberPrices: List<Money> = emptyList(),
    val guestPrices: List<Money> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Price) return false

        if (model != other.model) return false
        if (context != other.context) return false
        // List equality is ordered and element-wise, and Money ignores its selection flag, so
        // lists differing only in selection compare equal.
        if (totalPrices != other.totalPrices) return false
        if (memberPrices != other.memberPrices) return false
        if (guestPrices != other.guestPrices) return false

        return true
    }

    override fun hashCode(): Int {
        var result = model?.hashCode() ?: 0
        result = 31 * result + context.hashCode()
        result = 31 * result + totalPrices.hashCode()
        result = 31 * result + memberPrices.hashCode()
        result = 31 * result + guestPrices.hashCode()
        return result
    }

    override fun toString(): String {
        return "Price(model=$model, context=$context, totalPrices=$totalPrices, memberPrices=$memberPrices, guestPrices=$guestPrices)"
    }

    /**
     * Each constant carries the key string it is known by, separate from its enum name.
     */
    enum class PriceModel(val key: String) {
        MEMBER_AND_GUEST("memberAndGuest");
    }

    enum class PriceContext(val key: String) {
        DEFAULT("default"),
        PRICE_PREVIEW("pricePreview"),
        BASE_PRICE("basePrice");
    }
}
