package visits

import app.inventory.VisitHistory
import io.reactivex.Single
import repository.ParkingRepository
import scheduler.SchedulerExecutor
import visit.VisitHistorySearchRepository
import javax.inject.Inject

/**
 * Fetches the member's visits from the API and stores them locally, where the rate-last-visit
 * element looks for the newest visit not yet reviewed.
 */
class RateLastVisitHistoryUseCase @Inject internal constructor(
    private val visitHistorySearchRepository: VisitHistorySearchRepository,
    private val visitHistoryLocalDataSource: ParkingRepository,
    private val schedulerExecutor: SchedulerExecutor
) {
    /**
     * Emits the visits fetched, after they are stored.
     */
    fun execute(): Single<List<VisitHistory>> =
        visitHistorySearchRepository.loadVisitHistory()
            // ParkingRepository.containsAll inserts the visits it is given.
            .doOnSuccess { visits -> visitHistoryLocalDataSource.containsAll(visits) }
            .subscribeOn(schedulerExecutor.io)
}
