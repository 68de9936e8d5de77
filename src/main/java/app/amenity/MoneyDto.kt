/*
 * Maps a monetary value from JSON; every field is nullable, so callers must handle a missing
 * amount, currency or flag.
 */
package app.amenity

import com.google.gson.annotations.SerializedName

data class MoneyDto(
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("isUnlimited")
    val isUnlimited: Boolean? = null,
    @SerializedName("isSelected")
    val isSelected: Boolean? = null
)
