/*
 * Finds the newest stored visit of the last 30 days and, if that visit is still unreviewed, joins
 * it with its lounge and the lounge's airport and terminal. The work runs on the handler thread
 * when the Maybe is subscribed; with no such visit, or no lounge found for it, the Maybe completes
 * empty.
 */
package app.login

import app.inventory.Lounge
import app.inventory.VisitHistory
import app.inventory.VisitHistoryDetail
import app.version.DateUtils
import io.reactivex.Maybe
import repository.AirportQueryService
import repository.LoungeQuery
import repository.ParkingRepository
import repository.TerminalQuery
import scheduler.SchedulerExecutor
import java.util.Date
import javax.inject.Inject

class RecentVisitRepository @Inject constructor(
    private val visitHistoryLocalDataSource: ParkingRepository,
    private val loungeLocalDataSource: LoungeQuery,
    private val airportLocalDataSource: AirportQueryService,
    private val terminalLocalDataSource: TerminalQuery,
    private val schedulerExecutor: SchedulerExecutor
) {

    fun getRecentVisit(): Maybe<VisitHistoryDetail> =
        Maybe.defer { loadMostRecentVisit() }
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)


    // Latest visit inside the banner period, only if it has not been reviewed yet
    private fun loadMostRecentVisit(): Maybe<VisitHistoryDetail> =
        visitHistoryLocalDataSource
            .getAll()
            .filter {
                // A visit is kept while its date plus 30 days is not before now: one from 29 days
                // ago passes, one from 31 days ago is dropped.
                DateUtils.addDays(it.visitDate, DAYS_TO_SHOW_BANNER) >= Date()
            }
            .sortedByDescending { it.visitDate }
            .firstOrNull()
            .filterUnreviewed()
            ?.let {
                loungeLocalDataSource
                    .findById(it.loungeCode)
                    .map { lounge -> buildRecentVisitDetail(it, lounge) }
            } ?: Maybe.empty()

    private fun VisitHistory?.filterUnreviewed() = this?.takeIf {
        it.loungeReviewStatus == VisitHistory.LoungeReviewStatus.NOT_REVIEWED
    }

    private fun buildRecentVisitDetail(
        visitHistory: VisitHistory,
        lounge: Lounge
    ) = VisitHistoryDetail(
        visitHistory,
        lounge.portLocationId?.let { airportLocalDataSource.findByCode(it) },
        lounge.terminalId?.let { terminalLocalDataSource.findByCode(it) },
        lounge
    )

    companion object {
        private const val DAYS_TO_SHOW_BANNER = 30
    }
}
