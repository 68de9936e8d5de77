/*
 * Converts an inventory item DTO into the domain InventoryItem. It requires an id and a type, and
 * delegates extended data and collateral to their injected mappers.
 */
package app.mapper2

import app.dto.InventoryItem
import app.solmerix.InventoryItem as BaseInventoryItem
import javax.inject.Inject

class InventoryItemDtoMapper @Inject constructor(
    private val inventoryItemExtendedDataDtoMapper: ParsedMapper,
    private val inventoryItemCollateralDtoMapper: DetailMapper,
) {

    fun mapInventoryItem(inventoryItem: InventoryItem?): BaseInventoryItem? {
        if (inventoryItem == null) return null

        val id = inventoryItem.id
        val type = inventoryItem.type
        val locationId = inventoryItem.locationId

        // Only id and type are mandatory; locationId and name may stay null. A DTO lacking either
        // mandatory field yields null, which InventoryItemWithLocationDtoMapper treats as a
        // missing item.
        return if (id != null && type != null) {
            BaseInventoryItem(
                id = id,
                type = type,
                locationId = locationId,
                name = inventoryItem.name,
                extendedData = inventoryItemExtendedDataDtoMapper.map(inventoryItem.inventoryItemExtendedData),
                collateral = inventoryItemCollateralDtoMapper.map(inventoryItem.inventoryItemCollateral),
            )
        } else {
            null
        }
    }
}
