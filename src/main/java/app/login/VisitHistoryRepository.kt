/*
 * Loads visit history from the status service and returns it joined with lounge, airport and
 * terminal details. A failed remote fetch is logged and replaced by the history already in the
 * local store; either list is then written back to the store on the handler thread, and a failure
 * there is logged and turned into completion without a list. Each visit is finally paired with its
 * lounge from the local lounge store.
 */
package app.login

import api.service.StatusService
import app.inventory.Lounge
import app.inventory.VisitHistory
import app.inventory.VisitHistoryDetail
import logging.Logger
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import repository.AirportQueryService
import repository.LoungeQuery
import repository.ParkingRepository
import repository.TerminalQuery
import scheduler.SchedulerExecutor
import javax.inject.Inject

open class VisitHistoryRepository @Inject constructor(
    private val visitHistoryLocalDataSource: ParkingRepository,
    private val visitHistoryService: StatusService,
    private val loungeLocalDataSource: LoungeQuery,
    private val airportLocalDataSource: AirportQueryService,
    private val terminalLocalDataSource: TerminalQuery,
    private val schedulerExecutor: SchedulerExecutor
) {

    // Falls back to the locally stored history when the remote fetch fails
    open fun getVisitHistory(): Maybe<List<VisitHistoryDetail>> {
        // The first doOnError sees only service errors, since it sits before the fallback; the
        // second sees errors from the fallback read and from caching.
        return visitHistoryService.listStatuses()
            .doOnError { it.logFetchError() }
            .onErrorResumeNext { error: Throwable -> error.fallbackToLocalVisitHistory() }
            .flatMap { it.cacheVisitHistory() }
            .doOnError { it.logCacheError() }
            .onErrorComplete()
            .flatMapSingle<List<VisitHistoryDetail>> { it.mapVisitsToDetails() }
            .toMaybe()
    }

    private fun List<VisitHistory>?.replaceVisitHistory() {
        visitHistoryLocalDataSource.clear()
        visitHistoryLocalDataSource.containsAll(this)
    }

    private fun Throwable?.fallbackToLocalVisitHistory(): Maybe<List<VisitHistory>> = getLocalVisitHistory()
        .toMaybe()

    /**
     * Runs the store replacement on the handler thread when subscribed, then emits the same list
     * it was given so the chain continues with it.
     */
    private fun List<VisitHistory>.cacheVisitHistory(): Maybe<List<VisitHistory>> =
        Maybe.fromCallable {
            replaceVisitHistory()
            this
        }
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)

    private fun Throwable?.logCacheError() {
        this?.let { Logger.error(it.localizedMessage, it) }
    }

    private fun List<VisitHistory>?.mapVisitsToDetails(): SingleSource<MutableList<VisitHistoryDetail>> =
        Observable.fromIterable(this)
            .flatMapMaybe { it.loadLoungeDetails() }
            .toList()

    private fun VisitHistory.loadLoungeDetails() = loungeLocalDataSource
        .findById(loungeCode)
        .map { it.loungeDetails(this) }

    private fun Lounge.loungeDetails(
        visitHistory: VisitHistory
    ) = VisitHistoryDetail(
        visitHistory,
        portLocationId?.let { airportLocalDataSource.findByCode(it) },
        terminalId?.let { terminalLocalDataSource.findByCode(it) },
        this
    )


    private fun getLocalVisitHistory(): Single<List<VisitHistory>> =
        Single.fromCallable { loadLocalVisitHistory() }
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)


    private fun loadLocalVisitHistory(): List<VisitHistory> =
        visitHistoryLocalDataSource.getAll()


    private fun Throwable?.logFetchError() {
        this?.let { Logger.error(it.localizedMessage, it) }
    }
}
