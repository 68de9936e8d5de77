/*
 * Resolves a coordinate to a single City. It runs the accurate location search for CITY with the
 * collateral filter on and maps only the first match with CityMapper.
 */
package app.location2

import api.service.LocationSource
import app.amenity.LocationDto
import app.inventory.City
import app.visit.CityMapper
import dagger.Module
import io.reactivex.Maybe
import javax.inject.Inject

class CitySearchRepository
@Inject
constructor(
    private val locationSearchService: LocationSearchRepository
) : LocationSource {

    @Module
    interface CitySearchModule

    override fun findLocation(latitude: Double, longitude: Double): Maybe<City> {
        return locationSearchService
            .findLocations(latitude, longitude, LocationDto.LocationType.CITY, true)
            .flatMapMaybe {
                // An empty list completes the Maybe with no value instead of an error. When there
                // are several matches, all but the first are dropped.
                if (it.isNotEmpty())
                    Maybe.just(CityMapper.mapCity(it[0]))
                else
                    Maybe.empty()
            }
    }
}
