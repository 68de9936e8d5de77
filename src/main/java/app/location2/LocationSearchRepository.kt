/*
 * Builds location-search requests for RetrofitLocationSearchApi. findLocations sends an accurate
 * search, and findLocationsWithLimit sends a nearest search that also carries a count limit; both
 * send the location type's value and the coordinates. Each call also builds a relative search
 * path. That path reads the locale provider's title at call time, so a locale change applies to
 * the next search.
 */
package app.location2

import app.amenity.LocationDto
import app.network.RetrofitLocationSearchApi
import app.time.LabeledItem
import io.reactivex.Single
import location.search.dto.AccurateLocationSearchDto
import location.search.dto.NearestLocationSearchDto
import javax.inject.Inject

class LocationSearchRepository
@Inject
constructor(
    private val locationSearchApi: RetrofitLocationSearchApi,
    private val localeProvider: LabeledItem
) {

    // The escaped dollar sign keeps a literal $expand in the path. With locale en and filter
    // Collateral, the result is
    // /consumer-aggregate/v1/locations/search?locale=en&query=$expand=Collateral. A null filter
    // leaves only the locale parameter.
    private fun buildSearchUrl(locale: String, filter: String?): String {
        return if (filter != null) {
            "/consumer-aggregate/v1/locations/search?locale=$locale&query=\$expand=$filter"
        } else {
            "/consumer-aggregate/v1/locations/search?locale=$locale"
        }
    }

    fun findLocations(
        latitude: Double, longitude: Double, locationType: LocationDto.LocationType, collateral: Boolean
    ): Single<List<LocationDto>> {
        return locationSearchApi.searchAccurate(
            AccurateLocationSearchDto(
                locationType = locationType.value,
                longitude = longitude,
                latitude = latitude
            ),
            buildSearchUrl(localeProvider.title, buildFilter(collateral))
        )
    }

    fun findLocationsWithLimit(
        latitude: Double,
        longitude: Double,
        locationType: LocationDto.LocationType,
        limit: Int,
        collateral: Boolean
    ): Single<List<LocationDto>> {
        return locationSearchApi.searchNearest(
            NearestLocationSearchDto(
                limit = limit,
                locationType = locationType.value,
                longitude = longitude,
                latitude = latitude
            ),
            buildSearchUrl(localeProvider.title, buildFilter(collateral))
        )
    }

    // A true collateral flag yields the Collateral expand filter, and false yields null, which
    // drops the query parameter entirely.
    private fun buildFilter(collateral: Boolean): String? {
        return if (collateral) "Collateral" else null
    }

    companion object
}
