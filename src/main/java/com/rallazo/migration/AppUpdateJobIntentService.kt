/*
 * Does the post-update work in the background. It stores the current version and then runs the
 * migrations, which read the stored versions, so this order matters.
 */
package com.rallazo.migration

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import logging.Logger
import scheduler.SchedulerExecutor

class AppUpdateJobIntentService : AppUpdateBaseJobIntentService() {

    @Inject
    lateinit var appVersionStorage: AppVersionStorage

    @Inject
    lateinit var appMigrationsExecutor: AppMigrationsExecutor

    @Inject
    lateinit var executor: SchedulerExecutor

    /**
     * runMigrations sits in doOnComplete, so it runs only after storeCurrentVersion succeeds. An
     * exception from either step ends in MigrationErrorHandler, and both callbacks run on the
     * callback scheduler.
     */
    override fun onHandleWork(intent: Intent) {
        Completable.fromAction { appVersionStorage.storeCurrentVersion() }
            // Run the migrations when the chain is subscribed.
            .doOnComplete { appMigrationsExecutor.runMigrations() }
            .subscribeOn(executor.workScheduler())
            .unsubscribeOn(executor.workScheduler())
            .observeOn(executor.callbackScheduler())
            .subscribeBy(MigrationErrorHandler, MigrationSuccessLogger)
    }

    private object MigrationSuccessLogger : () -> Unit {
        override fun invoke() = Logger.info("Successfully finished app migration")
    }

    private object MigrationErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) = Logger.error("Failed to do app migration", error)
    }

    companion object {
        /**
         * JobIntentService requires the same job id for all work enqueued to the same service
         * class.
         */
        fun enqueueWork(context: Context, work: Intent) =
            JobIntentService.enqueueWork(context, AppUpdateJobIntentService::class.java, 111235, work)
    }
}
