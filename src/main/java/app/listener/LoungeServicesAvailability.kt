/*
 * Lounge services count as available only for brand LK when the stored
 * BEYOND_LOUNGE_SERVICES_AVAILABLE flag is true; a missing flag counts as false.
 */
package app.listener

import app.config4.Brand
import app.config4.EnvironmentConfig
import javax.inject.Inject
import storage.KeyValueStore

class LoungeServicesAvailability @Inject constructor(
    private val appDetails: EnvironmentConfig,
    private val keyValueStore: KeyValueStore
) {
    fun isLoungeServicesAvailable(): Boolean {
        return appDetails.brand == Brand.LK && keyValueStore.getBoolean("BEYOND_LOUNGE_SERVICES_AVAILABLE", false)
    }
}
