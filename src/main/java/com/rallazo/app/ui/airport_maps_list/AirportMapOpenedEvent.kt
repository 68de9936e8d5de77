package com.rallazo.app.ui.airport_maps_list

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * An airport's map was opened from its airport buttons; the label is the airport's IATA code.
 */
class AirportMapOpenedEvent(
    private val airportCode: String
) : AnalyticsEvent() {
    override fun category(): String = "airport"

    override fun label(): String = airportCode

    override fun eventName(): String = EventName.MAP_OPENED.label
}
