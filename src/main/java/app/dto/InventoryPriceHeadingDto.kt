/*
 * Gson model of the heading shown above an inventory item's price, with label, description, type
 * and extra text, all nullable strings.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class InventoryPriceHeadingDto(
    @SerializedName("additionalInformation")
    val additionalInformation: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("headingLabel")
    val headingLabel: String? = null,
    @SerializedName("type")
    val type: String? = null,
)
