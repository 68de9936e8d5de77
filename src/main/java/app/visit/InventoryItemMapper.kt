/*
 * Converts an inventory item DTO into InventoryItemExtendedData, and returns null when the item
 * has no extended data. Nullable flags default to false, the guest limit is normalised, and band,
 * source and prebookUrl pass through unchanged.
 */
package app.visit

import app.amenity.InventoryItemDto
import app.inventory.InventoryItemExtendedData
import javax.inject.Inject

class InventoryItemMapper @Inject constructor() {

    fun mapInventoryItem(inventoryItemDto: InventoryItemDto): InventoryItemExtendedData? {
        val inventoryId = inventoryItemDto.inventoryId
        val extendedData = inventoryItemDto.extendedData ?: return null
        // The outlet id comes from the item itself, while the other three codes come from its
        // extended data.
        val code = InventoryItemExtendedData.Code(
            extendedData.backofficeCode,
            extendedData.offerId,
            inventoryItemDto.getOutletId(),
            extendedData.offerOutletId
        )
        // A maxGuests of -1 becomes 8, a positive value such as 3 stays 3, and zero, any other
        // negative value or a missing value gives null.
        val redemptionMaxGuests = extendedData.maxGuests?.let {
            when {
                it == -1 -> {
                    8
                }
                it > 0 -> {
                    it
                }
                else -> {
                    null
                }
            }
        }

        val redemption = InventoryItemExtendedData.Redemption(
                extendedData.redemptionTypeCode,
                redemptionMaxGuests)

        val isPublished = extendedData.published ?: false
        val isPreBook = extendedData.prebook ?: false
        val isLoungeOfTheYear = extendedData.loungeOfTheYear ?: false
        val isOffer = extendedData.isOffer ?: false
        val band = extendedData.band
        val isCheckInAvailable = extendedData.isCheckInAvailable ?: false
        val source = extendedData.sourceName
        val prebookUrl = extendedData.prebookUrl
        // Unlike prebookUrl, prebookToken is a flag, so a missing value becomes false.
        val prebookToken = extendedData.prebookToken ?: false

        return InventoryItemExtendedData(
            inventoryId,
            code,
            redemption,
            isPublished,
            isPreBook,
            isLoungeOfTheYear,
            isOffer,
            band,
            isCheckInAvailable,
            source,
            prebookUrl,
            prebookToken
        )
    }
}
