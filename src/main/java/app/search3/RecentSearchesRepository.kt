/*
 * Turns the cached recent location codes into airports and drops codes with no airport match. By
 * default it reverses the list, so the most recently saved search comes first.
 */
package app.search3

import app.inventory.Airport
import javax.inject.Inject
import repository.AirportQueryService
import repository.ServiceCache

class RecentSearchesRepository @Inject constructor(
    private val recentSearchLocalDataSource: ServiceCache,
    private val localDataSource: AirportQueryService
) {
    fun loadRecentSearches(reverseOrder: Boolean = true): List<Airport> {
        return recentSearchLocalDataSource.all
            .mapNotNull { localDataSource.findByCode(it.value) }
            .toMutableList().apply { if (reverseOrder) reverse() }
    }
}
