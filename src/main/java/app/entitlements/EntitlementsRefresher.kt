/*
 * Runs two refresh sources side by side and turns any failure into a logged normal completion.
 */
package app.entitlements

import app.login.SessionStatusSource
import network.ExecutableRequest
import io.reactivex.Completable
import javax.inject.Inject
import logging.Logger

class EntitlementsRefresher @Inject constructor(
    private val updateAllocationUseCase: SessionStatusSource,
    private val downloadSubscriptionsUseCase: ExecutableRequest
) {

    /**
     * mergeDelayError waits for both sources to end before reporting; if both fail, they arrive as
     * one CompositeException.
     */
    fun refreshEntitlements() = Completable.mergeDelayError(
        listOf(
            updateAllocationUseCase.sessionState,
            downloadSubscriptionsUseCase.execute()
        )
    )
        .doOnError(::logRefreshError)
        .onErrorComplete()

    private fun logRefreshError(e: Throwable) {
        Logger.logError("Can't refresh entitlements", e)
    }
}
