/*
 * Combines an item DTO that also carries location, price and guest price data into a
 * ConsumerInventoryItem. It reuses the item and location mappers, and maps the price and each
 * guest price entry through their own mappers.
 */
package app.mapper2

import app.dto.InventoryItemWithLocationDto
import app.solmerix.ConsumerInventoryItem
import app.visit.OfferMapper
import javax.inject.Inject

data class InventoryItemWithLocationDtoMapper @Inject constructor(
    private val inventoryItemDtoMapper: InventoryItemDtoMapper,
    private val locationDtoMapper: LocationDtoMapper,
    private val consumerPriceMapper: OfferMapper,
    private val guestPriceInformationDtoMapper: PairMapper
) {

    fun mapInventoryItemWithLocation(dto: InventoryItemWithLocationDto?): ConsumerInventoryItem? {
        if (dto == null) return null

        // The DTO is passed as an InventoryItem, so the same id and type rules decide whether the
        // item part is usable.
        val inventoryItem = inventoryItemDtoMapper.mapInventoryItem(dto)

        val location = locationDtoMapper.mapLocation(dto.location)

        // The item and the location must both map successfully; if either is null, the whole
        // result is null.
        return if (inventoryItem != null && location != null) {
            ConsumerInventoryItem(
                inventoryItem = inventoryItem,
                location = location,
                price = consumerPriceMapper.mapOffer(dto.price),
                guestPriceInformation = dto.guestPriceInformation?.mapNotNull {
                    guestPriceInformationDtoMapper.map(it)
                } ?: emptyList(),
            )
        } else {
            null
        }
    }
}
