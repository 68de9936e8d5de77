package app.dto

import s7.c_2

/**
 * additionalInfo and conditionalInfo use shorter names than their annotation keys. Every text
 * field defaults to null.
 */
data class InventoryItemCollateralDto(
    @c_2("openingHours")
    val openingHours: String? = null,
    @c_2("additionalInformation")
    val additionalInfo: String? = null,
    @c_2("heading")
    val heading: String? = null,
    @c_2("conditionalInformation")
    val conditionalInfo: String? = null,
    @c_2("shortDescription")
    val shortDescription: String? = null,
    @c_2("longDescription")
    val longDescription: String? = null,
    @c_2("redemptionInstructions")
    val redemptionInstructions: String? = null,
)
