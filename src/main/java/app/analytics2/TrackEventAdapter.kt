/*
 * Forwards each AnalyticsEvent to the wrapped EventTracker's track method.
 */
package app.analytics2

import analytics.EventTracker
import app.prompt.AnalyticsEvent

class TrackEventAdapter(private val receiver: EventTracker) : (AnalyticsEvent) -> Unit by receiver::track
