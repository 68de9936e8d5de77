package app.solmerix

/**
 * Collateral for an inventory item: additional and conditional information, opening hours and heading.
 */
data class InventoryItemCollateral(
    val additionalInformation: String? = null,
    val conditionalInformation: String? = null,
    val heading: String? = null,
    val openingHours: String? = null
)
