package app.offer2

import app.booking.OfferOutlet
import io.reactivex.Single

/**
 * Gives an offer and its outlet with the texts of the offer's inventory item.
 */
interface GetEnglishOfferFromInventory {

    fun execute(offerOutlet: OfferOutlet): Single<OfferOutlet>
}
