package app.login

import app.inventory.VisitHistory
import pn.b_2
import repository.ParkingRepository
import scheduler.SchedulerExecutor
import javax.inject.Inject

class VisitHistorySaver @Inject constructor(
    private val visitHistoryLocalDataSource: ParkingRepository,
    private val schedulerExecutor: SchedulerExecutor
) {
    /**
     * Only the local store is touched here; nothing is sent to the service.
     */
    fun saveVisitHistory(visitHistory: VisitHistory) =
        b_2.r {
            visitHistoryLocalDataSource.contains(visitHistory)
        }
            .F(schedulerExecutor.handlerThread)
            .N(schedulerExecutor.handlerThread)
}
