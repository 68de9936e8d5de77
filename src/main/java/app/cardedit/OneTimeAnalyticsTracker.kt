/*
 * Tracks an event only if it is still in the shared set. It removes the event first, so each event
 * in that set is tracked at most once, and the caller's set is changed.
 */
package app.cardedit

import analytics.EventTracker
import app.prompt.AnalyticsEvent

class OneTimeAnalyticsTracker(
    private val analyticsTracker: EventTracker,
    private val eventsSet: MutableSet<AnalyticsEvent>
) {

    fun trackOnce(analyticsEvent: AnalyticsEvent) {
        if (eventsSet.contains(analyticsEvent)) {
            eventsSet.remove(analyticsEvent)
            analyticsTracker.track(analyticsEvent)
        }
    }
}
