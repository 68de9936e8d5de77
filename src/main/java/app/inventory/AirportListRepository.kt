package app.inventory

import app.airport.AllAirportsRepository
import javax.inject.Inject
import io.reactivex.Single

/**
 * The [AirportListRepository] retrieves all the airports.
 * It also filters out airports for which [Airport.isDorvoMex] is false.
 */
internal class AirportListRepository @Inject constructor(
    private val fetchAirportsUseCase: AllAirportsRepository
) : LoungeRepository {

    override fun isEligible(airport: Airport): Boolean {
        // A null flag counts as disabled; the airport also needs isDorvoMex set to be eligible.
        return FeatureFlags.instance.enabled != null && FeatureFlags.instance.enabled!! && airport.isDorvoMex
    }

    override fun getAll(): Single<List<Airport>> {
        // Keeps only airports with isDorvoMex true; unlike isEligible, it does not check the
        // feature flag.
        return fetchAirportsUseCase.loadAllAirports().flatMap(::filterAirportsLazily)
    }

    private fun filterAirportsLazily(allAirports: List<Airport>) = Single.fromCallable {
        allAirports.filterActiveAirports()
    }

    private fun List<Airport>.filterActiveAirports() = filter { it.isDorvoMex }
}
