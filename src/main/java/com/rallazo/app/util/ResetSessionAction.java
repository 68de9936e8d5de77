/*
 * A singleton Rx action that calls Analytics.reset; the expiry chain runs it once user data has
 * been cleared.
 */
package com.rallazo.app.util;

import com.rallazo.domain.analytics.Analytics;

import io.reactivex.functions.Action;

final class ResetSessionAction implements Action {
    public static final ResetSessionAction INSTANCE = new ResetSessionAction();

    ResetSessionAction() {
    }

    @Override
    public final void run() {
        Analytics.reset();
    }
}
