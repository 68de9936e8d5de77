/*
 * Loads the lounges of one terminal and hides those listed as excluded in the stored profile. It
 * emits the remaining list once on the executor's handler thread.
 */
package lounge

import javax.inject.Inject
import repository.LoungeRepository
import storage.ProfileSecureStorage
import io.reactivex.Single
import scheduler.SchedulerExecutor
import app.inventory.Lounge

class TerminalLoungeLoader @Inject constructor(
    private val loungeDataSource: LoungeRepository,
    private val schedulerExecutor: SchedulerExecutor,
    private val profileSecureStorage: ProfileSecureStorage,
) {

    /**
     * Wrapping the stream in Single.fromObservable means it must emit exactly one list. An empty
     * stream or an extra emission is an error.
     */
    fun loadByTerminal(terminalId: String): Single<List<Lounge>> =
        Single.fromObservable(
            loungeDataSource.findByTerminal(terminalId)
                .map(::filterByProfile)
                .subscribeOn(schedulerExecutor.handlerThread)
                .observeOn(schedulerExecutor.handlerThread)
        )

    // Drops the lounges whose codes the stored profile excludes.
    private fun filterByProfile(loungeList: List<Lounge>): List<Lounge> {
        // The profile is fetched per emission. Without a profile, or without exclusions, every
        // lounge is kept.
        val excludedLounges = profileSecureStorage.getProfile()?.excludedLounges ?: emptyList()

        // Example: exclusions [L2] applied to L1, L2 and L3 leave L1 and L3, in their original
        // order.
        return loungeList.filter { it.loungeCode !in excludedLounges }
    }
}
