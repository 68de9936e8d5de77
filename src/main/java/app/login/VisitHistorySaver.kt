/*
 * Returns a Completable that, on subscription, runs the visit-history store's contains call for
 * the given visit on the handler thread and completes when that call returns.
 */
package app.login

import app.inventory.VisitHistory
import io.reactivex.Completable
import repository.ParkingRepository
import scheduler.SchedulerExecutor
import javax.inject.Inject

class VisitHistorySaver @Inject constructor(
    private val visitHistoryLocalDataSource: ParkingRepository,
    private val schedulerExecutor: SchedulerExecutor
) {
    fun saveVisitHistory(visitHistory: VisitHistory) =
        Completable.fromAction {
            visitHistoryLocalDataSource.contains(visitHistory)
        }
            .subscribeOn(schedulerExecutor.handlerThread)
            .unsubscribeOn(schedulerExecutor.handlerThread)
}
