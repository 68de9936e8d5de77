package app.homepage2

import app.prompt.AnalyticsEvent

/**
 * Only the name is fixed; the caller supplies label and category.
 */
class CardClickedEvent(
    private val eventLabel: String,
    private val eventCategory: String) : AnalyticsEvent() {
    override fun getEventLabel(): String = eventLabel
    override fun getEventCategory(): String = eventCategory
    override fun getEventName(): String =
        "card_clicked"
}
