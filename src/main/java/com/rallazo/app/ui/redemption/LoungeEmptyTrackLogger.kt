/*
 * Warns, as the empty handler in trackLoungeEvent, that no lounge was found, so no DmcEvent was
 * tracked.
 */
package com.rallazo.app.ui.redemption

import logging.Logger
import app.analytics2.DmcEvent

internal object LoungeEmptyTrackLogger : Function0<kotlin.Unit> {
    override fun invoke() {
        Logger.warn(
            "Was not able to track the event ${DmcEvent::class.java} " +
                    "underlying data is empty"
        )
    }
}
