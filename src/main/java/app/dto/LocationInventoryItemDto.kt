/*
 * Wraps one inventory item's payload found under the JSON data key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class LocationInventoryItemDto(
    @SerializedName("data")
    val inventoryItemData: InventoryItemDataDto? = null
)
