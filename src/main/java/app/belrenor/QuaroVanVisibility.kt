/*
 * Shows the travel services prompt only while a feature flag enables some service and at least one
 * stored service is still unviewed. markAsViewed sets the flags that end this.
 */
package app.belrenor

import com.rallazo.app.ui.quarovan.QuaroVanFeatureFlags
import javax.inject.Inject

class QuaroVanVisibility @Inject constructor(
    private val quaroVanStorage: QuaroVanStorage,
    private val quaroVanFeatureFlags: QuaroVanFeatureFlags
) {

    fun shouldShow(): Boolean {
        return quaroVanFeatureFlags.isAnyServiceEnabled() && !allViewed()
    }

    /**
     * An empty list writes nothing and leaves shouldShow unchanged.
     */
    fun markAsViewed(listOfQuaroVan: List<TravelService>) {
        listOfQuaroVan.forEach {
            quaroVanStorage.setViewed(true, it.key)
        }
    }

    private fun allViewed(): Boolean {
        // all returns true for an empty list, so with no services shouldShow is false.
        return getQuaroVan().all { travelService ->
            quaroVanStorage.isViewed(travelService)
        }
    }

    private fun getQuaroVan(): List<TravelService> {
        return quaroVanStorage.getAllServices()
    }

}
