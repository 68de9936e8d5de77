/*
 * Analytics event for a chosen airport, labelled with its display name and IATA code joined by a
 * slash.
 */
package com.rallazo.app.ui.search

import app.inventory.Airport

class AirportSearchItem(
    private val airport: Airport
): AirportSearchItemBase() {

    override val label: String get() {
        val name = listOf(airport.displayName, airport.iataCode).joinToString("/")
        return name
    }
}
