package app.offer2

import app.booking.OfferOutlet
import io.reactivex.Single

/**
 * Reloads an offer and its outlet with the texts of their inventory item (the English copy the
 * voucher screen falls back to).
 */
interface GetEnglishOfferFromInventory {
    fun loadOfferOutlet(offerOutlet: OfferOutlet): Single<OfferOutlet>

    fun execute(offerOutlet: OfferOutlet): Single<OfferOutlet> = loadOfferOutlet(offerOutlet)
}
