/*
 * Assembles the notification data for an airport: the airport itself, its eligible terminals, its
 * lounges and whether its point of interest is enabled. The airport is looked up by airport code.
 * Its `locationId` then drives the terminal and lounge fetches.
 */
package app.login

import app.inventory.Airport
import app.inventory.Lounge
import app.inventory.Terminal
import app.notification.NotificationData
import app.terminal.GrabTerminalRepository
import com.rallazo.domain.model.notification.PointOfInterest
import lounge.AirportLoungeLoader
import io.reactivex.Maybe
import repository.AirportQueryService
import repository.AirportRepository
import io.reactivex.functions.Function3
import javax.inject.Inject

class NotificationDataUseCase @Inject constructor(
    private val fetchAirportLounges: AirportLoungeLoader,
    private val fetchNonEmptyTerminals: GrabTerminalRepository,
    private val getPointOfInterestUseCase: GetPointOfInterestUseCase,
    private val iAirportLocalDataSource: AirportRepository
) {
    // Combines terminals, lounges and the point-of-interest flag of one airport.
    private class NotificationDataZipper(private val airport: Airport) : Function3<List<Terminal>, List<Lounge>, Boolean, NotificationData> {
        override fun apply(terminals: List<Terminal>, lounges: List<Lounge>, enabled: Boolean): NotificationData {
            return NotificationData(airport, terminals, lounges, enabled)
        }
    }

    /**
     * Completes empty when no airport matches the code.
     */
    fun getNotificationData(airportId: String): Maybe<NotificationData> =
        fetchAirport(airportId).flatMap { airport -> createNotificationData(airport) }

    private fun fetchAirport(airportId: String): Maybe<Airport> =
        Maybe.fromCallable { findAirportById(airportId) }

    /**
     * Only the first match is used, and no match gives null, which `fromCallable` turns into an
     * empty `Maybe`.
     */
    private fun findAirportById(airportId: String): Airport? =
        iAirportLocalDataSource.searchByField(AirportQueryService.SearchField.AIRPORT_CODE, airportId).firstOrNull()

    /**
     * `Maybe.zip` emits only when all three sources emit. If any completes empty, the result is
     * empty, for example when the airport has no IATA code. An error from any source fails the
     * whole result.
     */
    private fun createNotificationData(airport: Airport): Maybe<NotificationData> {
        val airportId = airport.locationId

        val terminalsFetch = fetchNonEmptyTerminals.getEligibleTerminals(airportId).toMaybe()
        val loungesFetch = fetchAirportLounges.loadByAirport(airportId).toMaybe()
        val pointOfInterestFetch = getPointOfInterestUseCase.getPointOfInterest(airport)
            .map(PointOfInterest::isEnabled)

        return Maybe.zip(
            terminalsFetch,
            loungesFetch,
            pointOfInterestFetch,
            NotificationDataZipper(airport)
        )
    }
}
