package com.rallazo.app.ui.redemption

import logging.Logger2

/**
 * Receives errors that reach the state subscription, after fallback handling.
 */
internal object DmcFlowErrorLogger : Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        Logger2.error("Failed to resolve DMC flow", it)
    }
}
