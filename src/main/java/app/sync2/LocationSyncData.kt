package app.sync2

import api.service.CacheableResource
import api.service.NewContentCacheableResource
import app.inventory.LocationData

/**
 * One fetch of the location data: the [resource] as the service returned it.
 */
class LocationSyncData(val resource: CacheableResource<LocationData>) {

    /** The new location data this fetch brought: none when the service reported no change. */
    fun updates(): List<LocationData> = when (resource) {
        is NewContentCacheableResource<LocationData> -> listOf(resource.newContent)
        else -> emptyList()
    }
}
