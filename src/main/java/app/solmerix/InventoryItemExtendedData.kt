package app.solmerix

/**
 * Extended data for an inventory item.
 */
data class InventoryItemExtendedData(
    val backOfficeCode: String? = null,
    val isGuestAllowed: String? = null,
    val maxGuests: Int? = null,
    val redemptionTypeCode: String? = null,
    val band: String? = null
)
