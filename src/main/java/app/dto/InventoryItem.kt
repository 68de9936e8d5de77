package app.dto

/**
 * The fields every inventory item of the API carries, whether it comes alone or with its location.
 */
interface InventoryItem {
    val inventoryItemCollateral: InventoryItemCollateralDto?
    val inventoryItemExtendedData: InventoryItemExtendedDataDto?
    val id: String?
    val name: String?
    val type: String?
    val locationId: String?
}
