package app.homepage2

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * Viewed counterpart of the click event, with the same category and lounge-id label.
 */
data class RateVisitOnExploreViewEvent(val loungeId: String) : AnalyticsEvent() {
    override fun getEventName(): String =
        "rate_my_visit_viewed_explore"

    override fun getEventLabel(): String =
        loungeId

    override fun getEventCategory(): String =
        EventName.LOUNGE_REVIEW.label
}
