/*
 * Builds the page elements shown for an airport: always a title element, plus a buttons element
 * when maps are enabled and the airport has an IATA code.
 */
package com.rallazo.app.ui.select_terminal.view

import app.airport.MapAccessibilityChecker
import app.inventory.Airport
import app.list.LoungeTitlePageElement
import app.list.PageElement

class AirportPageElementsFactory(
    private val isMapAvailableForAirportUseCase: MapAccessibilityChecker,
    private val titlePageElementFactory: LoungeTitlePageElement.LoungeTitleFactory,
    private val mapEnabled: Boolean
) {
    fun createPageElements(airport: Airport?): List<PageElement> {
        val planForAirport = mutableListOf<PageElement>()
        // A null airport yields an empty list, not a title-only list.
        airport ?: return emptyList()
        planForAirport.add(titlePageElementFactory.fromAirport(airport))
        if (mapEnabled && airport.iataCode != null) {
            // This check only sets the button's visibility; the buttons element is added even when
            // it returns false.
            val airportCanShowOnTheMap = isMapAvailableForAirportUseCase.isAccessibleOnMap(airport)
            planForAirport.add(AirportButtonsPageElement(airport, airportCanShowOnTheMap))
        }

        return planForAirport
    }
}
