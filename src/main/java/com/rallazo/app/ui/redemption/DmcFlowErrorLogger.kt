/*
 * Logs a failure from the redemption button state stream, keeping the throwable.
 */
package com.rallazo.app.ui.redemption

import logging.Logger

internal object DmcFlowErrorLogger : Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        Logger.error("Failed to resolve DMC flow", it)
    }
}
