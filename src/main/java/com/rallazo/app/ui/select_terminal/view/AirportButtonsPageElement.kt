/*
 * List item carrying an airport and whether its map button should be shown.
 */
package com.rallazo.app.ui.select_terminal.view

import app.inventory.Airport
import app.list.PageElement

internal data class AirportButtonsPageElement(
    val airport: Airport,
    val airportCanShowMap: Boolean
) : PageElement()
