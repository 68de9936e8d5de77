package com.rallazo.app.ui.airport_maps_list

import analytics.EventTracker
import androidx.lifecycle.ViewModel
import app.airport.MapAccessibilityChecker
import app.inventory.Airport
import app.inventory.LoungeRepository
import io.reactivex.Observable
import javax.inject.Inject
import scheduler.SchedulerExecutor

/**
 * The airports whose indoor map can be opened, as rows of the maps list; a chosen row is tracked
 * as an opened map.
 */
class AirportMapListViewModel @Inject constructor(
    private val airports: LoungeRepository,
    private val mapAccessibility: MapAccessibilityChecker,
    private val analytics: EventTracker,
    private val schedulerExecutor: SchedulerExecutor
) : ViewModel() {

    /** A mutable list, since the view sorts it in place; on the main thread, since the view shows it. */
    fun getMaps(): Observable<MutableList<AirportItem>> = airports.getAll()
        .map { all -> all.filter { mapAccessibility.isAccessibleOnMap(it) }.map { it.toItem() }.toMutableList() }
        .observeOn(schedulerExecutor.mainThread())
        .toObservable()

    fun selectMap(item: AirportItem) {
        item.code?.let { analytics.track(AirportMapOpenedEvent(it)) }
    }

    private fun Airport.toItem() = AirportItem(
        iataCode,
        displayName,
        listOfNotNull(displayCity, displayCountry).filter { it.isNotBlank() }.joinToString(", "),
        iataCode
    )
}
