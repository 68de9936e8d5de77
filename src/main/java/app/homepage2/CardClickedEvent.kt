/*
 * Analytics event for a card click, with the label and category supplied by the caller.
 */
package app.homepage2

import app.prompt.AnalyticsEvent

class CardClickedEvent(
    override val eventLabel: String,
    override val eventCategory: String) : AnalyticsEvent() {
    override val eventName: String
        get() = "card_clicked"
}
