/*
 * Gson wrapper grouping one inventory item with its price heading and location, each a nullable
 * nested object.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class InventoryItemDataDto(
    @SerializedName("inventoryItem")
    val inventoryItem: InventoryItemDto? = null,
    @SerializedName("inventoryPriceHeading")
    val inventoryPriceHeading: InventoryPriceHeadingDto? = null,
    @SerializedName("location")
    val location: LocationDto? = null,
)
