package com.rallazo.app.ui.terminal_details

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * Shares the takeout category with the view event; only the action differs.
 */
data class AirportTakeoutLaunchEvent(private val analyticsLabel: String): AnalyticsEvent() {
    override fun getAnalyticsLabel(): String = analyticsLabel

    override fun getCategory(): String =
        EventName.AIRPORT_TAKEOUT.label

    override fun getAction(): String =
        "launched"

}
