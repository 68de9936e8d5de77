package com.rallazo.app.ui.terminal_details

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * Tracked after a successful fetch when the airport is grab-eligible.
 */
data class AirportTakeoutViewEvent(private val analyticsLabel: String): AnalyticsEvent() {
    override fun getAnalyticsLabel(): String = analyticsLabel

    override fun getCategory(): String =
        EventName.AIRPORT_TAKEOUT.label

    override fun getAction(): String =
        "call_to_action_displayed"

}
