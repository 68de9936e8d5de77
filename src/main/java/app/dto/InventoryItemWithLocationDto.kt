/*
 * Gson model of an inventory item carrying the same six InventoryItem properties as
 * InventoryItemDto plus its location, price and per-guest price entries.
 */
package app.dto

import app.amenity.PriceDto
import com.google.gson.annotations.SerializedName

/**
 * guestPriceInformation is a nullable list, so an absent key gives null rather than an empty list;
 * callers must handle both null and empty.
 */
data class InventoryItemWithLocationDto(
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
    @SerializedName("location")
    val location: LocationDto? = null,
    @SerializedName("price")
    val price: PriceDto? = null,
    @SerializedName("guestPriceInformation")
    val guestPriceInformation: List<GuestPriceInformationDto>? = null
) : InventoryItem
