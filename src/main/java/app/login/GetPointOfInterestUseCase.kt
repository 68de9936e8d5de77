/*
 * Resolves the geofence point of interest for an airport, falling back to one built from the
 * airport's own position. `getPointOfInterest` wraps the lookup in a `Maybe` that runs at
 * subscription time. It completes empty when the result is null, which happens only when the
 * airport has no IATA code.
 */
package app.login

import app.inventory.Airport
import com.rallazo.domain.model.notification.PointOfInterest
import io.reactivex.Maybe
import repository.PointOfInterestRepository
import javax.inject.Inject

class GetPointOfInterestUseCase @Inject constructor(
    private val geofenceDataSource: PointOfInterestRepository
) {
    fun getPointOfInterest(airport: Airport): Maybe<PointOfInterest> =
        Maybe.fromCallable { resolvePointOfInterest(airport) }

    /**
     * The IATA code is the lookup key. A repository miss never yields empty: it is replaced by the
     * fallback, so empty means only a missing code.
     */
    private fun resolvePointOfInterest(airport: Airport): PointOfInterest? =
        airport.iataCode?.let { iataCode ->
            geofenceDataSource.findPointOfInterest(iataCode)
                ?: createFallbackPointOfInterest(iataCode, airport)
        }

    /**
     * The fallback is centred on the airport's coordinates, uses the code as its id and is always
     * enabled.
     */
    private fun createFallbackPointOfInterest(iataCode: String, airport: Airport): PointOfInterest =
        PointOfInterest(
            id = iataCode,
            latitude = airport.latitude,
            longitude = airport.longitude,
            radius = FALLBACK_GEOFENCE_RADIUS_METERS,
            isEnabled = true
        )

    companion object {
        // Radius in meters for fallback geofences.
        private const val FALLBACK_GEOFENCE_RADIUS_METERS = 5000.0
    }
}
