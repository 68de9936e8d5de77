/*
 * Warns, as the empty handler in trackOfferEvent, that no offer outlet was found, so no
 * GenerateCodeOfferEvent was tracked.
 */
package com.rallazo.app.ui.redemption

import logging.Logger
import app.analytics2.GenerateCodeOfferEvent

internal object OfferEmptyTrackLogger : Function0<kotlin.Unit> {
    override fun invoke() {
        Logger.warn(
            "Was not able to track the event ${GenerateCodeOfferEvent::class.java} " +
                    "underlying data is empty"
        )
    }
}
