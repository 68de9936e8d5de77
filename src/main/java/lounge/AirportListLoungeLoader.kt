/*
 * Loads lounges for a list of airports from the repository and removes those the stored profile
 * excludes. The filtered list is returned as a Single. Both the repository subscription and
 * delivery happen on the executor's handler thread.
 */
package lounge

import javax.inject.Inject
import repository.LoungeRepository
import storage.ProfileSecureStorage
import io.reactivex.Single
import scheduler.SchedulerExecutor
import app.inventory.Airport
import app.inventory.Lounge

class AirportListLoungeLoader @Inject constructor(
    private val loungeDataSource: LoungeRepository,
    private val schedulerExecutor: SchedulerExecutor,
    private val profileSecureStorage: ProfileSecureStorage,
) {

    /**
     * Single.fromObservable expects exactly one emission. An empty source fails with
     * NoSuchElementException, and a second emission fails with IllegalArgumentException.
     */
    fun loadByAirports(airportList: List<Airport>): Single<List<Lounge>> =
        Single.fromObservable(
            loungeDataSource.findByAirports(airportList)
                .map(::filterByProfile)
                .subscribeOn(schedulerExecutor.handlerThread)
                .observeOn(schedulerExecutor.handlerThread)
        )

    // Drops the lounges whose codes the stored profile excludes.
    private fun filterByProfile(loungeList: List<Lounge>): List<Lounge> {
        // The profile is read again on every emission, so a profile change takes effect on the
        // next load. A missing profile or exclusion list means nothing is removed.
        val excludedLounges = profileSecureStorage.getProfile()?.excludedLounges ?: emptyList()

        // Example: lounges A, B and C with exclusions [B] yield A and C in their original order.
        return loungeList.filter { it.loungeCode !in excludedLounges }
    }
}
