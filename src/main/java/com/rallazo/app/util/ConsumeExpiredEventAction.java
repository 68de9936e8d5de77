/*
 * Marks one logout event as consumed and logs that it did so.
 */
package com.rallazo.app.util;

import android.util.Log;

import app.auth4.LogoutEventBus.LogoutEvent;

import io.reactivex.functions.Action;

final class ConsumeExpiredEventAction implements Action {
    final LogoutEvent $event;

    ConsumeExpiredEventAction(LogoutEvent tokenExpirationEvent) {
        this.$event = tokenExpirationEvent;
    }

    /**
     * Runs as a doOnComplete step only after revocation and data clearing finish, so the filter
     * skips this event on later foreground cycles.
     */
    @Override
    public final void run() {
        this.$event.setConsumed(true);
        Log.i("TokenExpiryHandler", "Consumed token expired event: " + this.$event);
    }
}
