package airport.order

import app.inventory.Airport

/**
 * Orders airports by the index, kept per location ID, where the search phrase matched: earlier first.
 */
class IndexOrderComparator(private val indexByLocationId: Map<String, Int>) : Comparator<Airport> {
    override fun compare(first: Airport, second: Airport): Int =
        index(first).compareTo(index(second))

    private fun index(airport: Airport) = indexByLocationId[airport.locationId] ?: Int.MAX_VALUE
}
