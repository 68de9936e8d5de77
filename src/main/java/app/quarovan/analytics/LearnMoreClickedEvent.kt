/*
 * An analytics event for a learn-more click, filed under Travel Services, whose description is
 * only the given label.
 */
package app.quarovan.analytics

import app.prompt.AnalyticsEvent

data class LearnMoreClickedEvent(private val learnMoreLabel: String) : AnalyticsEvent() {
    override fun eventName() = "learn_more_cta_clicked"
    override fun description() = learnMoreLabel
    override fun category() = "Travel Services"
}
