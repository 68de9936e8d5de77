/*
 * Runs one keyword against four airport fields and groups the four result lists into a single
 * cache keyed by search type. No query runs until the returned Observable is subscribed, and then
 * all four run in order on the subscribing thread.
 */
package app.airports

import app.inventory.Airport
import app.inventory.CriteriaListCache
import app.inventory.SearchType
import io.reactivex.Observable
import repository.AirportQueryService
import repository.AirportSearchSource
import javax.inject.Inject

class AirportSearchRepository @Inject constructor(
        private val dataSource: AirportQueryService
) : AirportSearchSource {

    override fun searchAirports(keyword: String): Observable<CriteriaListCache<Airport>> {
        // fromCallable emits exactly one cache and then completes. An exception from any of the
        // four queries ends the stream with an error and emits no cache.
        return Observable.fromCallable {
            val airportsByCity = dataSource.searchByField(AirportQueryService.SearchField.CITY, keyword)
            val airportsByCountry = dataSource.searchByField(AirportQueryService.SearchField.COUNTRY, keyword)
            val airportsByAirportName = dataSource.searchByField(AirportQueryService.SearchField.AIRPORT_NAME, keyword)
            val airportsByAirportCode = dataSource.searchByField(AirportQueryService.SearchField.AIRPORT_CODE, keyword)

            CriteriaListCache<Airport>().apply {
                putList(SearchType.AIRPORTS_BY_CITY, airportsByCity)
                putList(SearchType.AIRPORTS_BY_COUNTRY, airportsByCountry)
                putList(SearchType.AIRPORTS_BY_AIRPORT_NAME, airportsByAirportName)
                // Airport-code results are filed under the IATA search type.
                putList(SearchType.AIRPORTS_BY_IATA, airportsByAirportCode)
            }
        }
    }

}
