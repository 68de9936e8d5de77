/*
 * Declares an injectable class holding the item, price heading and location mappers; it defines no
 * methods.
 */
package app.mapper2

import javax.inject.Inject

class InventoryDtoMapper @Inject constructor(
    private val inventoryItemDtoMapper: InventoryItemDtoMapper,
    private val inventoryPriceHeadingDtoMapper: EmptyMapper,
    private val locationDtoMapper: LocationDtoMapper

)
