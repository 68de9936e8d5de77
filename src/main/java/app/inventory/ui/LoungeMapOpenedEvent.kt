/*
 * Analytics event for opening a lounge map, with category "lounge" and a label that joins the
 * primary label, the secondary label and the airport code with " / ". The airport code comes last
 * in the label, although it is the first parameter.
 */
package app.inventory.ui

import analytics.EventName
import app.prompt.AnalyticsEvent

class LoungeMapOpenedEvent(
    private val airportCode: String,
    private val primaryLabel: String?,
    private val secondaryLabel: String?
) : AnalyticsEvent() {
    override fun category(): String {
        return "lounge"
    }

    override fun label(): String {
        return joinLabels(airportCode, primaryLabel, secondaryLabel)
    }

    override fun eventName(): String = EventName.MAP_OPENED.label

    private fun joinLabels(airportCode: String, primaryLabel: String?, secondaryLabel: String?): String {
        // A null label is written as the text "null", so null, "B", "LHR" gives "null / B / LHR".
        return "$primaryLabel / $secondaryLabel / $airportCode"
    }
}
