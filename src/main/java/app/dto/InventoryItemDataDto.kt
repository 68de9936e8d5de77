package app.dto

import s7.c_2

/**
 * Item, price heading and location each default to null independently; any may be missing.
 */
data class InventoryItemDataDto(
    @c_2("inventoryItem")
    val inventoryItem: InventoryItemDto? = null,
    @c_2("inventoryPriceHeading")
    val inventoryPriceHeading: InventoryPriceHeadingDto? = null,
    @c_2("location")
    val location: LocationDto? = null,
)
