/*
 * Analytics event for a card being viewed, with the label and category supplied by the caller.
 */
package app.homepage2

import app.prompt.AnalyticsEvent

data class HomepageDisplayICAEvent(
    override val eventLabel: String,
    override val eventCategory: String
) : AnalyticsEvent() {
    override val eventName: String
        get() = "card_viewed"
}
