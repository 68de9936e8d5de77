/*
 * Logs the throwable when fetching the outlet or tracking a GenerateCodeOfferEvent fails in
 * trackOfferEvent.
 */
package com.rallazo.app.ui.redemption

import logging.Logger
import app.analytics2.GenerateCodeOfferEvent

internal object OfferTrackErrorLogger : Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        Logger.error("Failed to track the event ${GenerateCodeOfferEvent::class.java}", it)
    }
}
