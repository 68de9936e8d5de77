package app.amenity

import com.google.gson.annotations.SerializedName

/**
 * An item's price as the API sends it: model and context keys, the total and member amounts
 * under prices, and the guest amounts beside them. Every field may be missing.
 */
data class PriceDto(
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("context")
    val context: String? = null,
    @SerializedName("prices")
    val prices: PricesDto? = null,
    @SerializedName("guestPrices")
    val guestPrices: List<MoneyDto>? = null
) {
    data class PricesDto(
        @SerializedName("totalPrices")
        val totalPrices: List<MoneyDto>? = null,
        @SerializedName("memberPrices")
        val memberPrices: List<MoneyDto>? = null
    )
}
