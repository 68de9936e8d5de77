package analytics;

import app.prompt.AnalyticsEvent;

/**
 * Single entry point through which analytics events are reported.
 */
public interface EventTracker {

    void track(AnalyticsEvent event);

}
