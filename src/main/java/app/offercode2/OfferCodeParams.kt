package app.offercode2

import java.util.concurrent.TimeUnit

/**
 * Params used to fetch an Offer Code
 */
data class OfferCodeParams(
    val outletId: Int,
    val offerId: Int,
    val offerType: Int,
    val guestsNumber: Int?,
    val threshold: Long,
    val thresholdUnit: TimeUnit,
    val alwaysCreateNew: Boolean
)
