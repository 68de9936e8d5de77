package app.airport2

import app.inventory.Airport

/**
 * The labels an airport shows in a title: its country, its city and its display name.
 */
data class AirportData(val airport: Airport) {
    val country: String?
        get() = airport.displayCountry

    val location: String?
        get() = airport.displayCity

    val displayName: String?
        get() = airport.displayName
}
