package app.quarovan.analytics

import app.prompt.AnalyticsEvent

data class LearnMoreClickedEvent(private val label: String) : AnalyticsEvent() {
    override fun eventName() = "learn_more_cta_clicked"
    /**
     * Unlike DeliveryOptionSelectedEvent, the description is the bare label without a prefix.
     */
    override fun description() = label
    override fun category() = "Travel Services"
}
