/*
 * Adapts an offer with its outlet, airport and optional terminal into the values an offer details
 * screen reads, each produced by a getter on every access. items turns the offer's images into
 * carousel entries paired with a placeholder drawable picked by category. Airport text comes from
 * extension helpers on Airport, and the terminal label needs a Context. equals, hashCode and
 * toString are written by hand over the four constructor values.
 */
package offerdetails

import android.content.Context
import androidx.annotation.DrawableRes
import app.booking.Offer
import app.booking.Offer.OfferCategory
import app.booking.Outlet
import app.carousel2.CarouselItem
import app.carousel2.NetworkImage
import app.inventory.Airport
import app.inventory.Terminal
import app.placeholders.R
import app.ui.extensions.formatSubtitle
import app.ui.extensions.headerWithBullet

class OfferDetailsModel(
    private val offer: Offer,
    private val outlet: Outlet,
    val airport: Airport,
    private val terminal: Terminal?
) {

    val airportName get() = airport.headerWithBullet()

    /**
     * A getter, so the list is rebuilt on every read.
     */
    val items get() = buildItems(offer)

    val offerOrder get() = offer.id
    val offerTitle get() = offer.longDescription
    val outletName get() = outlet.name
    val offerCategory get() = offer.category.name
    val outletLocation get() = outlet.openingHours
    val outletDetail get() = outlet.outletDirections
    /**
     * Exposes the offer's poiId, not its long or short description.
     */
    val offerDescription get() = offer.poiId
    val offerTerms get() = offer.shortDescription
    /**
     * Missing terms become an empty list, so callers never see null.
     */
    val offerHighlights get() = offer.termsAndConditions ?: emptyList()

    private fun buildItems(offer: Offer): List<CarouselItem> {
        val images = (offer.images ?: emptyList())
        return when {
            // No images, or a null list, gives one DEFAULT_EMPTY item, so the carousel list is
            // never empty.
            images.isEmpty() -> listOf(CarouselItem.DEFAULT_EMPTY)
            else -> {
                images.map { image ->
                    val placeHolderImage = when (offer.category) {
                        OfferCategory.EAT -> eatPlaceholder
                        OfferCategory.RETAIL -> retailPlaceholder
                        OfferCategory.DINING -> diningPlaceholder
                        OfferCategory.SPA -> spaPlaceholder
                        else -> defaultPlaceholder
                    }
                    NetworkImage(
                        image,
                        placeHolderImage
                    )
                }
            }
        }

    }

    fun getAirportTerminalLabel(context: Context): String? =
        airport.formatSubtitle(terminal, context)

    /**
     * Equality covers exactly the four constructor values, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetailsModel) return false

        if (offer != other.offer) return false
        if (outlet != other.outlet) return false
        if (airport != other.airport) return false
        if (terminal != other.terminal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offer.hashCode()
        result = 31 * result + outlet.hashCode()
        result = 31 * result + airport.hashCode()
        // A null terminal adds 0, so equal models with no terminal hash alike.
        result = 31 * result + (terminal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfferDetailsModel(offer=$offer, outlet=$outlet, airport=$airport, terminal=$terminal)"
    }

    companion object {
        @DrawableRes
        private val spaPlaceholder = R.drawable.placeholder_spa

        @DrawableRes
        private val diningPlaceholder = R.drawable.placeholder_dining

        @DrawableRes
        private val retailPlaceholder = R.drawable.placeholder_retail

        // Eat offers share the dining placeholder, unknown categories the retail one
        @DrawableRes
        private val eatPlaceholder = diningPlaceholder

        @DrawableRes
        private val defaultPlaceholder = retailPlaceholder
    }
}
