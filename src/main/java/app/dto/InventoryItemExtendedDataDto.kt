/*
 * Gson model of flat extended item data whose dotted keys are matched literally, not as nested
 * objects; guest count and permission arrive as strings.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class InventoryItemExtendedDataDto(
    @SerializedName("code.backoffice")
    val codeBackoffice: String? = null,
    @SerializedName("redemption.redemptionTypeCode")
    val redemptionTypeCode: String? = null,
    @SerializedName("redemption.maxGuests")
    val maxGuests: String? = null,
    @SerializedName("redemption.isGuestAllowed")
    val isGuestAllowed: String? = null,
    @SerializedName("band")
    val band: String? = null,
)
