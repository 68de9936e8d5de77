package com.rallazo.domain.analytics;

import android.util.Log;

import com.rallazo.app.analytics.events.AnalyticsEvent;

/**
 * The static entry point the older screens report through: each event tracked goes to the log,
 * and {@link #reset()} marks where one member's session ends.
 */
public final class Analytics {

    private static final String TAG = "Analytics";

    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static void track(AnalyticsEvent event) {
        INSTANCE.record(event);
    }

    public static void trackScreen(AnalyticsEvent screen) {
        INSTANCE.record(screen);
    }

    public static void trackEvent(AnalyticsEvent event) {
        INSTANCE.record(event);
    }

    public static void reset() {
        Log.i(TAG, "session reset");
    }

    private void record(AnalyticsEvent event) {
        Log.i(TAG, String.valueOf(event));
    }
}
