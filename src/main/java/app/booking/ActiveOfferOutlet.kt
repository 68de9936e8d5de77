/*
 * Pairs an outlet with an offer code and decides whether the pair is still usable within a given
 * age limit.
 */
package app.booking

import app.offer.OfferCode
import java.util.concurrent.TimeUnit

data class ActiveOfferOutlet(val offerOutlet: OfferOutlet, val offerCode: OfferCode) {

    fun isValidFor(duration: Long, unit: TimeUnit): Boolean {
        return offerOutlet.offer.isCurrentlyRedeemable && !offerCode.isOlderThan(duration, unit)
    }
}
