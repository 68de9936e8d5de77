/*
 * Implements NearbyService with a nearest search for AIRPORT locations, with the collateral filter
 * on. The resulting DTO list goes through LoungeMapper.buildResult, and only its airports list is
 * kept.
 */
package app.location2

import api.service.NearbyService
import app.amenity.LocationDto
import app.inventory.Airport
import app.visit.LoungeMapper
import io.reactivex.Single
import util.range.RangeUtils
import javax.inject.Inject

/**
 * Connects to the API for the nearby service implementation
 *
 */
class AirportSearchRepository
@Inject
constructor(
    private val locationSearchService: LocationSearchRepository,
    private val locationDataMapper: LoungeMapper
) : NearbyService {

    // The radius is not sent as a distance. RangeUtils.clamp(radius, 5) is sent as the result
    // limit of the nearest search.
    override fun findNearby(latitude: Double, longitude: Double, radius: Int): Single<List<Airport>> {
        return locationSearchService
            .findLocationsWithLimit(
                latitude, longitude, LocationDto.LocationType.AIRPORT, limit = RangeUtils.clamp(radius, 5), true
            )
            .map { airportList ->
                locationDataMapper.buildResult(airportList).airports
            }
    }

    companion object
}
