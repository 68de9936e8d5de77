/*
 * Base analytics event that fixes the category and action shared by airport search events and
 * leaves the label to subclasses.
 */
package com.rallazo.app.ui.search

import app.prompt.AnalyticsEvent

abstract class AirportSearchItemBase: AnalyticsEvent() {

    override val category get() = "UI_airport_name"

    override val action get() = "airportSearch"

    companion object
}
