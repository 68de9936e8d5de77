/*
 * Logs the user out in three ordered steps: revoke tokens, clear user data, then call the
 * listener's onShow. Once all three complete, a background inventory sync starts; it resets the
 * last-update time and then syncs data. The sync's handle is kept in a field so that the next
 * invoke disposes it before starting.
 */
package app.usecase

import app.inventory.Listener
import app.login.UpdateTimeTracker
import app.sync2.LocationDataSyncer
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LogOutUseCase @Inject constructor(
        private val revokeUserTokenUseCase: TokenRevocationUseCase,
        private val clearUserDataUseCase: UseCase,
        private val backgroundSyncStrategy: LocationDataSyncer,
        private val syncTimer: UpdateTimeTracker,
        private val notificationService: Listener): ObservableUseCase {

    /**
     * Starts as an already disposed handle, so the first invoke can dispose it without a null
     * check.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun invoke(): Completable {
        // Disposal happens when invoke is called, even if the returned Completable is never
        // subscribed.
        disposable.dispose()
        // Once the user data is cleared, inventory items are synced in the background.
        return Completable.concatArray(
                    revokeUserTokenUseCase.revokeTokens(),
                    clearUserDataUseCase.execute(),
                    Completable.fromCallable { notificationService.onShow() })
                    .doOnComplete {
                val syncCompletable = syncInventoryItems()
                // The sync is subscribed separately, so its outcome is only logged and never
                // affects the Completable returned by invoke.
                disposable = syncCompletable.subscribeBy(
                        { Logger.error("PPLogOutUseCase failed to sync inventory items") },
                        { Logger.info("PPLogOutUseCase succeed to sync inventory items") }
                )
            }
    }

    private fun syncInventoryItems(): Completable =
            Completable.fromCallable { this.syncTimer.clearLastUpdated() }
                    .andThen(this.backgroundSyncStrategy.syncData().ignoreElement())

}
