/*
 * Loads offer outlets for a location through ListingLoader, then narrows them by terminal, and
 * optionally by offer category, inside the returned Single.
 */
package app.navigation

import app.booking.Offer
import app.booking.OfferOutlet
import app.login.ListingLoader
import io.reactivex.Single
import javax.inject.Inject

class OfferOutletFilter @Inject constructor(
    private val fetchValidOffers: ListingLoader
) {

    /**
     * Terminal filtering runs first, then category: terminal T1 with category X keeps only T1
     * outlets whose offer category is X.
     */
    fun getOffersForCategory(category: Offer.OfferCategory, locationId: String, terminalId: String?): Single<List<OfferOutlet>> =
        getOffersFor(locationId, terminalId).map { it.filterByCategory(category) }


    /**
     * The loader receives only the location id, so the terminal is applied to the loaded list
     * afterwards.
     */
    fun getOffersFor(locationId: String, terminalId: String?): Single<List<OfferOutlet>> =
        fetchValidOffers.loadByNumbers(locationId).map { it.filterByLocation(terminalId) }


    private fun List<OfferOutlet>.filterByCategory(category: Offer.OfferCategory) =
        filter { offer -> offer.offer.category == category }

    // Without a terminal only offers without one match; otherwise the terminals must be equal
    private fun List<OfferOutlet>.filterByLocation(terminalId: String?) =
        filter { offer -> terminalId.isNullOrEmpty() && offer.terminalId.isNullOrEmpty() || terminalId == offer.terminalId }
}
