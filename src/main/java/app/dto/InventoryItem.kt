package app.dto

/**
 * Fields shared by the inventory item DTOs; extendedData and collateral read the same values as
 * inventoryItemExtendedData and inventoryItemCollateral.
 */
interface InventoryItem {
    val inventoryItemCollateral: InventoryItemCollateralDto?
    val inventoryItemExtendedData: InventoryItemExtendedDataDto?
    val id: String?
    val name: String?
    val type: String?
    val locationId: String?

    val extendedData: InventoryItemExtendedDataDto?
        get() = inventoryItemExtendedData

    val collateral: InventoryItemCollateralDto?
        get() = inventoryItemCollateral
}
