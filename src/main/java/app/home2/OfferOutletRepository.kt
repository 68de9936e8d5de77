/*
 * Enriches an offer and its outlet with texts from the location inventory item the offer points
 * to. execute first reads a long from the timestamp source and combines it with the offer's
 * location and inventory item ids into call parameters. It then fetches the item and passes it
 * through the nested mapper, which returns rebuilt copies of both the offer and the outlet.
 */
package app.home2

import app.booking.Offer
import app.booking.OfferOutlet
import app.booking.Outlet
import app.clock.TimestampSource
import app.dto.LocationInventoryItemDto
import app.offer2.GetEnglishOfferFromInventory
import content.ContentApi
import io.reactivex.Single
import javax.inject.Inject
import response.ResponseUnwrapper

/**
 * Loads the inventory item of an offer's location and applies its texts to the offer and its outlet.
 */
class OfferOutletRepository @Inject constructor(
    private val contentApi: ContentApi,
    private val inventoryItemOfferTextMapper: InventoryItemOfferMapper,
    private val productIdProvider: TimestampSource
) : GetEnglishOfferFromInventory {

    /**
     * Stateless mapper that writes inventory texts into builder copies of the given offer or
     * outlet. Any missing level of the DTO yields null or empty values rather than an error.
     */
    class InventoryItemOfferMapper @Inject constructor() {
        fun applyInventoryItemToOffer(offer: Offer, itemDto: LocationInventoryItemDto): Offer {
            val collateral = itemDto.inventoryItemData
                ?.inventoryItem
                ?.collateral
            // Instructions and terms are each wrapped as a one-element list, holding an empty
            // value when the collateral lacks them.
            return Offer.toBuilder(offer)
                .setRedemptionInstructions(listOf(collateral?.redemptionInstructions.orEmpty()))
                .setTermsAndConditions(listOf(collateral?.conditionalInfo.orEmpty()))
                .setLongDescription(collateral?.longDescription)
                .setShortDescription(collateral?.shortDescription)
                .build()
        }

        fun applyInventoryItemToOutlet(outlet: Outlet, itemDto: LocationInventoryItemDto): Outlet {
            val location = itemDto.inventoryItemData
                ?.location
            val collateral = location?.locationCollateral
            // The outlet name prefers the collateral heading and falls back to the location's own
            // name.
            return Outlet.builderFrom(outlet)
                .setOutletDirections(collateral?.locationInformation)
                .setName(collateral?.heading ?: location?.name)
                .setOpeningHours(collateral?.openingHours)
                .build()
        }
    }

    override fun execute(offerOutlet: OfferOutlet): Single<OfferOutlet> {
        val offer = offerOutlet.offer
        return buildApiCallParams(offer).flatMap { params ->
            fetchOfferOutlet(params, offerOutlet)
        }
    }

    private fun fetchOfferOutlet(apiCallParams: ApiCallParams, offerOutlet: OfferOutlet) =
        Single.fromCallable {
            // fromCallable runs the blocking API call only on subscription and turns anything it
            // throws into an error of the Single.
            ResponseUnwrapper.unwrap(
                contentApi.getLocationInventoryItem(
                    apiCallParams.productId,
                    apiCallParams.locationId,
                    apiCallParams.inventoryItemId
                )
            )
        }.map { itemDto ->
            val offer = inventoryItemOfferTextMapper.applyInventoryItemToOffer(
                offerOutlet.offer,
                itemDto
            )
            val outlet = inventoryItemOfferTextMapper.applyInventoryItemToOutlet(
                offerOutlet.outlet,
                itemDto
            )
            OfferOutlet(offer, outlet)
        }

    private fun buildApiCallParams(offer: Offer): Single<ApiCallParams> {
        return productIdProvider.getTimestamp().map { productId ->
            createApiCallParams(offer, productId)
        }
    }

    private data class ApiCallParams(val productId: String, val locationId: String, val inventoryItemId: String)

    /**
     * Missing ids throw inside the map in buildApiCallParams, so the Single fails with
     * IllegalArgumentException and no call is made. Ids are sent as strings, for example 42L
     * becomes "42".
     */
    private fun createApiCallParams(offer: Offer, productId: Long): ApiCallParams {
        val locationId: String = offer.locationId ?: throw IllegalArgumentException("Missing locationId to download inventory item")
        val inventoryItemId: Long = offer.inventoryItemId
            ?: throw IllegalArgumentException("Missing inventoryItemId to download inventory item")
        return ApiCallParams(productId.toString(), locationId, inventoryItemId.toString())
    }
}
