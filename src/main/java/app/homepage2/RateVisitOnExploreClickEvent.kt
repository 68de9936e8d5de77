package app.homepage2

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * The label is the lounge id, so clicks are told apart per lounge.
 */
data class RateVisitOnExploreClickEvent(val loungeId: String) : AnalyticsEvent() {
    override fun getEventName(): String =
        "rate_my_visit_cta_explore"

    override fun getEventLabel(): String =
        loungeId

    override fun getEventCategory(): String =
        EventName.LOUNGE_REVIEW.label
}
