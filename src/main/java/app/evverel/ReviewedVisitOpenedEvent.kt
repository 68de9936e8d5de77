package app.evverel

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * A visit already reviewed was opened to view its rating; the label carries the lounge name.
 */
data class ReviewedVisitOpenedEvent(private val loungeName: String) : AnalyticsEvent() {
    override fun action(): String = "reviewed_visit_opened"

    override fun label(): String = loungeName

    override fun category(): String = EventName.LOUNGE_REVIEW.label
}
