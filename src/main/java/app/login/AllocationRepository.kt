/*
 * Reads one Allocation, but only after the session refresh Completable has finished; a refresh
 * error ends the Maybe without the content ever being read.
 */
package app.login

import app.inventory.Allocation
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Maybe
import scheduler.SchedulerExecutor

class AllocationRepository @Inject constructor(
    private val fetchAllocationUseCase: ContentLoader,
    private val updateAllocationUseCase: SessionStatusSource,
    private val schedulerExecutor: SchedulerExecutor
) {

    fun fetchAllocation(secondsToCompletion: Long = 1): Maybe<Allocation> {
        // If no item arrives within secondsToCompletion (one by default), the timeout fails the
        // Maybe with a TimeoutException; a source that completes without items gives an empty
        // Maybe.
        val firstOrTimeOutAfter1Second = fetchAllocationUseCase.getContent()
            .timeout(secondsToCompletion, TimeUnit.SECONDS, schedulerExecutor.computation)
            .take(1)
            .singleElement()
        // The allocation is only read once the update has completed
        return updateAllocationUseCase.getSessionRefresh()
            .andThen(firstOrTimeOutAfter1Second)
    }

}
