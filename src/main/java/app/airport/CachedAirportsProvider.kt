/*
 * Holds a single in-memory airport list for the injection scope; setting replaces the whole
 * reference, and clearing restores an empty list.
 */
package app.airport

import app.inventory.Airport
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CachedAirportsProvider @Inject constructor()  {

  private var airports = emptyList<Airport>()

  fun setAirports(airportList: List<Airport>) {
    this.airports = airportList
  }

  fun clearAirports() {
    airports = emptyList()
  }

  fun getCachedAirports() = airports
}
