/*
 * Accepts analytics events and screen views for tracking through two overloads.
 */
package analytics;

import app.prompt.AnalyticsEvent;
import app.prompt.Screen;

public interface EventTracker {

    void track(AnalyticsEvent event);

    void track(Screen screen);

}
