/*
 * Represents a generated offer code and answers age questions by measuring the time since
 * generatedTime with a replaceable clock. Expiry uses the threshold and unit from OfferCodeParams,
 * while matching compares only the offer and outlet ids.
 */
package app.offer

import app.offercode2.OfferCodeParams
import java.util.concurrent.TimeUnit

data class OfferCode(
        val code: String? = null,
        val generatedTime: Long = 0,
        val offerId: Int,
        val outletId: Int,
        val isSyncSuccessful: Boolean = false,
        val token: OfferToken,
        val guestsNumber: Int? = null
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy.
     */
    var nowProvider: () -> Long = { System.currentTimeMillis() }
        private set

    fun isOlderThan(duration: Long, unit: TimeUnit): Boolean {
        // Strictly greater: with a 5-minute limit, 300,000 ms elapsed is not older but 300,001 ms
        // is.
        return getElapsedTime() > unit.toMillis(duration)
    }

    fun isExpiredFor(offerCodeParams: OfferCodeParams): Boolean {
        val duration = offerCodeParams.threshold
        val unit = offerCodeParams.thresholdUnit
        return isOlderThan(duration, unit)
    }

    fun matches(offerCodeParams: OfferCodeParams): Boolean {
        return offerId == offerCodeParams.offerId && outletId == offerCodeParams.outletId
    }

    fun remainingMillis(duration: Long, unit: TimeUnit): Long {
        // Goes negative once the duration has passed, e.g. a 60-second duration with 75,000 ms
        // elapsed gives -15,000.
        return unit.toMillis(duration) - getElapsedTime()
    }

    private fun getElapsedTime(): Long {
        return nowProvider() - generatedTime
    }
}
