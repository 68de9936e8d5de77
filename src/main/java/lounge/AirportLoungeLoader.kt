/*
 * Fetches the lounges of one airport by id and strips out lounges excluded by the stored profile.
 * The result is delivered as a Single, with work and results both on the executor's handler
 * thread.
 */
package lounge

import javax.inject.Inject
import repository.LoungeRepository
import storage.ProfileSecureStorage
import io.reactivex.Single
import scheduler.SchedulerExecutor
import app.inventory.Lounge

class AirportLoungeLoader @Inject constructor(
    private val loungeDataSource: LoungeRepository,
    private val schedulerExecutor: SchedulerExecutor,
    private val profileSecureStorage: ProfileSecureStorage,
) {

    /**
     * The repository stream must emit exactly one list. No emission or several emissions turn into
     * an error on the Single rather than a partial result.
     */
    fun loadByAirport(airportId: String): Single<List<Lounge>> =
        Single.fromObservable(
            loungeDataSource.findByAirport(airportId)
                .map(::filterByProfile)
                .subscribeOn(schedulerExecutor.handlerThread)
                .observeOn(schedulerExecutor.handlerThread)
        )

    // Drops the lounges whose codes the stored profile excludes.
    private fun filterByProfile(loungeList: List<Lounge>): List<Lounge> {
        // This is evaluated for each list, not cached. A null profile or a null exclusion list
        // leaves the lounges unfiltered.
        val excludedLounges = profileSecureStorage.getProfile()?.excludedLounges ?: emptyList()

        // Example: lounges X and Y with exclusions [Y] produce [X].
        return loungeList.filter { it.loungeCode !in excludedLounges }
    }
}
