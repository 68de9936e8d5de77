/*
 * Defines an analytics event in the airport takeout category with the fixed action
 * "call_to_action_displayed", labelled by the string the caller supplies.
 */
package com.rallazo.app.ui.terminal_details

import analytics.EventName
import app.prompt.AnalyticsEvent

data class AirportTakeoutViewEvent(override val analyticsLabel: String): AnalyticsEvent() {

    override val category: String
        get() = EventName.AIRPORT_TAKEOUT.label

    override val action: String
        get() = "call_to_action_displayed"

}
