package app.dto

import app.amenity.PriceDto
import s7.c_2

/**
 * Carries the same six InventoryItem fields as InventoryItemDto, plus location, price and guest
 * prices. guestPriceInformation may be null as well as empty.
 */
data class InventoryItemWithLocationDto(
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
    @c_2("location")
    val location: LocationDto? = null,
    @c_2("price")
    val price: PriceDto? = null,
    @c_2("guestPriceInformation")
    val guestPriceInformation: List<GuestPriceInformationDto>? = null
) : InventoryItem
