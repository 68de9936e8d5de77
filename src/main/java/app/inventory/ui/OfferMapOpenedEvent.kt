/*
 * Analytics event for opening a map from an offer, with category "offer" and a label that joins
 * the primary label, the secondary label and the airport code with " / ".
 */
package app.inventory.ui

import analytics.EventName
import app.prompt.AnalyticsEvent

class OfferMapOpenedEvent(
    private val primaryLabel: String?,
    private val secondaryLabel: String?,
    private val airportCode: String
) : AnalyticsEvent() {
    override fun category(): String {
        return "offer"
    }

    override fun label(): String {
        return joinLabels(primaryLabel, secondaryLabel, airportCode)
    }

    override fun eventName(): String = EventName.MAP_OPENED.label

    private fun joinLabels(primaryLabel: String?, secondaryLabel: String?, airportCode: String): String {
        // A null label is written as the text "null", so null, "B", "LHR" gives "null / B / LHR".
        return "$primaryLabel / $secondaryLabel / $airportCode"
    }
}
