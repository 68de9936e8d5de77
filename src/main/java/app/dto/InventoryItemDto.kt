/*
 * Gson model of an inventory item whose six nullable properties override InventoryItem, so code
 * typed to that interface reads them.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Keys collateral and extendedData map to longer property names.
 */
data class InventoryItemDto(
    @SerializedName("collateral")
    override val inventoryItemCollateral: InventoryItemCollateralDto? = null,
    @SerializedName("extendedData")
    override val inventoryItemExtendedData: InventoryItemExtendedDataDto? = null,
    @SerializedName("id")
    override val id: String? = null,
    @SerializedName("name")
    override val name: String? = null,
    @SerializedName("type")
    override val type: String? = null,
    @SerializedName("locationId")
    override val locationId: String? = null,
) : InventoryItem
