/*
 * Gson model of an inventory item's descriptive text, from opening hours to redemption
 * instructions; every field is a nullable string left null when absent.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The annotation string, not the property name, decides the JSON key: additionalInfo reads
 * additionalInformation and conditionalInfo reads conditionalInformation.
 */
data class InventoryItemCollateralDto(
    @SerializedName("openingHours")
    val openingHours: String? = null,
    @SerializedName("additionalInformation")
    val additionalInfo: String? = null,
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("conditionalInformation")
    val conditionalInfo: String? = null,
    @SerializedName("shortDescription")
    val shortDescription: String? = null,
    @SerializedName("longDescription")
    val longDescription: String? = null,
    @SerializedName("redemptionInstructions")
    val redemptionInstructions: String? = null,
)
