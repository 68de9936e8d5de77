package app.homepage2

import app.prompt.AnalyticsEvent

/**
 * Fixed name "card_viewed"; the caller supplies label and category.
 */
data class HomepageDisplayICAEvent(
    private val eventLabel: String,
    private val eventCategory: String
) : AnalyticsEvent() {
    override fun getEventLabel(): String = eventLabel
    override fun getEventCategory(): String = eventCategory
    override fun getEventName(): String =
        "card_viewed"
}
