/*
 * Builds the full detail of one stored visit: the visit itself, its lounge and, where known, the
 * lounge's airport and terminal. A missing code, a missing visit or a missing lounge each yields
 * an empty `Maybe`. A missing airport or terminal yields null fields instead.
 */
package app.login

import app.inventory.Airport
import app.inventory.Lounge
import app.inventory.Terminal
import app.inventory.VisitHistory
import app.inventory.VisitHistoryDetail
import io.reactivex.Maybe
import repository.AirportQueryService
import repository.LoungeQuery
import repository.ParkingRepository
import repository.TerminalQuery
import javax.inject.Inject

class VisitHistoryItemUseCase @Inject constructor(
    private val visitHistoryLocalDataSource: ParkingRepository,
    private val loungeLocalDataSource: LoungeQuery,
    private val airportLocalDataSource: AirportQueryService,
    private val terminalLocalDataSource: TerminalQuery
) {
    /**
     * A null code returns empty without touching any data source. `defer` delays the lookups until
     * subscription, so each subscriber sees current data.
     */
    fun getVisitHistoryItems(visitHistoryCode: String?): Maybe<VisitHistoryDetail> {
        if (visitHistoryCode == null) return Maybe.empty()

        return Maybe.defer { loadVisitHistoryItem(visitHistoryCode) }
    }

    private fun loadVisitHistoryItem(visitHistoryCode: String): Maybe<VisitHistoryDetail> {
        val visitHistory = visitHistoryLocalDataSource.findByCode(visitHistoryCode)
            ?: return Maybe.empty()

        // The detail exists only if the lounge is found. An empty lounge lookup makes the whole
        // result empty.
        return loungeLocalDataSource.findById(visitHistory.loungeCode)
            .map { lounge -> buildVisitHistoryItem(visitHistory, lounge) }
    }

    private fun buildVisitHistoryItem(visitHistory: VisitHistory, lounge: Lounge): VisitHistoryDetail {
        val airport = findAirport(lounge)
        val terminal = findTerminal(lounge)

        return VisitHistoryDetail(
            visitHistory = visitHistory,
            airport = airport,
            terminal = terminal,
            lounge = lounge
        )
    }

    /**
     * A lounge without a port location id skips the lookup and leaves the airport null, as does a
     * failed lookup.
     */
    private fun findAirport(lounge: Lounge): Airport? {
        val locationId = lounge.portLocationId ?: return null
        return airportLocalDataSource.findByCode(locationId)
    }

    /**
     * The terminal follows the same rule, using the lounge's terminal id.
     */
    private fun findTerminal(lounge: Lounge): Terminal? {
        val terminalId = lounge.terminalId ?: return null
        return terminalLocalDataSource.findByCode(terminalId)
    }
}
