/*
 * Registers the airport buttons holder with a click handler. The handler logs a map-opened event
 * and launches MapActivity for the airport's IATA code.
 */
package com.rallazo.app.ui.select_terminal.view

import androidx.fragment.app.Fragment
import com.rallazo.app.ui.airport_maps_list.AirportMapOpenedEvent
import com.rallazo.app.ui.maps.MapActivity
import dagger.hilt.EntryPoints
import app.list.CompositeHolderFactory

internal fun CompositeHolderFactory.bindMapClicks(fragment: Fragment) {
    val eventTracker = EntryPoints.get(fragment, AirportButtonsEntryPoint::class.java).eventTracker()
    registerAirportButtons {
        // Clicks are ignored when the airport has no IATA code or the fragment has no activity.
        val airportCode = it.airport.iataCode ?: return@registerAirportButtons
        val activity = fragment.activity ?: return@registerAirportButtons
        eventTracker.track(AirportMapOpenedEvent(airportCode = airportCode))
        activity.startActivity(MapActivity.createIntent(activity, airportCode, null))
    }
}
