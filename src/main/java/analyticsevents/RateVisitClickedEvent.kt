/*
 * Lounge review analytics event for a click on rating a visit; a null location prints as "null" in
 * the label.
 */
package analyticsevents

import analytics.EventName
import app.prompt.AnalyticsEvent

class RateVisitClickedEvent(
    private val location: String?,
    private val loungeCode: String
) : AnalyticsEvent() {
    override fun eventName(): String = "rate_your_visit_clicked"
    override fun eventLabel(): String = "Inventory / $location / $loungeCode"
    override fun eventCategory(): String = EventName.LOUNGE_REVIEW.label
}
