package com.rallazo.app.ui.search

import app.prompt.AnalyticsEvent

/**
 * Every airport search item reports the same category and action. Subclasses supply only the
 * label.
 */
abstract class AirportSearchItemBase: AnalyticsEvent() {

    override fun getCategory() = "UI_airport_name"

    override fun getAction() = "airportSearch"

    companion object
}
