/*
 * Analytics event for the rate-my-visit prompt being viewed on explore. The lounge ID is the
 * label, under the lounge-review category.
 */
package app.homepage2

import analytics.EventName
import app.prompt.AnalyticsEvent

data class RateVisitOnExploreViewEvent(val loungeId: String) : AnalyticsEvent() {
    override val eventName: String
        get() = "rate_my_visit_viewed_explore"

    override val eventLabel: String
        get() = loungeId

    override val eventCategory: String
        get() = EventName.LOUNGE_REVIEW.label
}
