/*
 * Logs the throwable when looking up or tracking a lounge DmcEvent fails in trackLoungeEvent.
 */
package com.rallazo.app.ui.redemption

import logging.Logger
import app.analytics2.DmcEvent

internal object LoungeTrackErrorLogger : Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        Logger.error(
            "Failed to track the event ${DmcEvent::class.java}",
            it
        )
    }
}
