/*
 * JobIntentService that runs every injected LocaleChangedAction on each enqueued locale-change
 * intent. The broadcast receiver enqueues work through the companion under one fixed job id.
 */
package com.rallazo.app.locale

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import javax.inject.Inject

/**
 * Service that is used to execute sync job when locale changes.
 */
class LocaleChangedSyncJobIntentService : BaseLocaleChangedJobIntentService() {

    /**
     * This property must be populated before onHandleWork runs; otherwise reading this lateinit
     * property throws.
     */
    @Inject
    internal lateinit var onLocaleChangedActions: @JvmSuppressWildcards Set<@JvmSuppressWildcards LocaleChangedAction>

    /**
     * The intent's contents are ignored. Actions run one after another on the service's background
     * thread, in set iteration order.
     */
    override fun onHandleWork(intent: Intent) = onLocaleChangedActions.forEach {
        it.execute()
    }

    companion object {
        /**
         * JobIntentService requires the same job id for all work enqueued to one service class.
         */
        private const val JOB_ID: Int = 111234

        internal fun enqueue(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, LocaleChangedSyncJobIntentService::class.java, JOB_ID, work)
        }
    }
}
