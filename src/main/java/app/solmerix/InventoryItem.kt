package app.solmerix

/**
 * Inventory item at a location.
 */
data class InventoryItem(
    val id: String?,
    val type: String?,
    val locationId: String?,
    val name: String?,
    val extendedData: InventoryItemExtendedData?,
    val collateral: InventoryItemCollateral?
) {
    /**
     * Determine if the inventory item is in band "BandA".
     */
    val isBandA: Boolean
        get() = extendedData?.band == "BandA"
}
