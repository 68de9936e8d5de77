package app.dto

import s7.c_2

/**
 * Implements InventoryItem; every overridden field defaults to null, so an empty instance is
 * valid.
 */
data class InventoryItemDto(
    @c_2("collateral")
    override val inventoryItemCollateral: InventoryItemCollateralDto? = null,
    @c_2("extendedData")
    override val inventoryItemExtendedData: InventoryItemExtendedDataDto? = null,
    @c_2("id")
    override val id: String? = null,
    @c_2("name")
    override val name: String? = null,
    @c_2("type")
    override val type: String? = null,
    @c_2("locationId")
    override val locationId: String? = null,
) : InventoryItem
