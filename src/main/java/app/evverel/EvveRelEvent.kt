package app.evverel

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * Events of the visits area that carry no data of their own.
 */
enum class EvveRelEvent(private val action: String) {
    VISITED_LOUNGE_DETAILS("visited_lounge_details");

    fun toAnalyticsEvent(): AnalyticsEvent {
        val eventAction = action
        return object : AnalyticsEvent() {
            override fun action(): String = eventAction

            override fun category(): String = EventName.LOUNGE_REVIEW.label
        }
    }
}
