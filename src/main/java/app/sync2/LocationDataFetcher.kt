/*
 * Fetches the location list from ListSource and wraps each emitted resource in LocationSyncData,
 * which is what the location sync consumes.
 */
package app.sync2

import api.service.CacheableResource
import api.service.ListSource
import app.inventory.LocationData
import io.reactivex.Single
import javax.inject.Inject

/**
 * Provider of the location data list from backend
 */
class LocationDataFetcher @Inject constructor(
    private val locationService: ListSource
) : ProfileSource {

    override fun loadProfile(): Single<LocationSyncData> = locationService
        .fetchList()
        .map { toLocationData(it) }

    /**
     * The resource is kept whole so callers can check its cache type before using it.
     */
    private fun toLocationData(resource: CacheableResource<LocationData>) =
        LocationSyncData(resource)
}
