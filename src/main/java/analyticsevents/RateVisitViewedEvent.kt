/*
 * Lounge review analytics event for a view of the visit rating prompt; a null location prints as
 * "null" in the label.
 */
package analyticsevents

import analytics.EventName
import app.prompt.AnalyticsEvent

class RateVisitViewedEvent(
    private val location: String?,
    private val loungeCode: String
) : AnalyticsEvent() {
    override fun eventName(): String = "rate_your_visit_viewed"
    override fun eventLabel(): String = "Inventory / $location / $loungeCode"
    override fun eventCategory(): String = EventName.LOUNGE_REVIEW.label
}
