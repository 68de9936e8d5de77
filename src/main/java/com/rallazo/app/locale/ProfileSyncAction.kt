/*
 * Runs after a locale change. It fetches the profile and then runs a sync when a profile exists or
 * the brand is PP. The outcome is handled on the foreground scheduler: success is logged, and any
 * failure from either the fetch or the sync clears the last-updated time.
 */
package com.rallazo.app.locale

import app.config4.Brand
import app.config4.EnvironmentConfig
import logging.Logger
import app.login.UpdateTimeTracker
import scheduler.SchedulerExecutor
import app.sync2.Syncable
import app.usecase.FetchProfileUseCase
import functional.Maybe
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * The sync task that should run after locale is changed.
 */
internal class ProfileSyncAction @Inject constructor(
        private val syncStrategy: Syncable,
        private val fetchProfileUseCase: FetchProfileUseCase,
        private val schedulerExecutor: SchedulerExecutor,
        private val syncTimer: UpdateTimeTracker,
        private val appDetails: EnvironmentConfig
) : LocaleChangedAction {

    override fun execute() {
        // The sync is chained after the fetch, so it starts only once the profile result arrives.
        fetchProfileUseCase.execute()
                .flatMapCompletable(::syncIfNeeded)
                .observeOn(schedulerExecutor.foreground)
                .subscribeBy(
                        onError = {
                            Logger.error("Failed to update data.", it)
                            syncTimer.clearLastUpdated()
                        },
                        onComplete = SyncSuccessLogger
                )
    }

    /**
     * Syncs only when a profile is present, except for the PP brand, which always syncs.
     */
    private fun syncIfNeeded(profile: Maybe<*>): Completable {
        // Only completion or error of the sync matters; its emitted value is discarded. If the
        // profile is absent and the brand is not PP, this completes at once and the success
        // message is still logged.
        return if (profile.isPresent || appDetails.brand == Brand.PP) syncStrategy.execute().ignoreElement()
        else Completable.complete()
    }

    /**
     * Plain function object passed as onComplete, so no lambda is created on each call.
     */
    private object SyncSuccessLogger : () -> Unit {
        override fun invoke() {
            Logger.info("Successfully updated data.")
        }
    }
}
