/*
 * Reads stored analytics events from a Room database, groups them by server type and account, and
 * packs each group into size-limited batches that it posts to the server. Events in a batch that
 * is sent are deleted. Events in a batch that fails get their retry count raised, or are deleted
 * after too many tries. A periodic WorkManager job opens the database, runs sendAllEvents under a
 * mutex shared by all instances, and then closes the database.
 */
package com.dorvomex.sdk.llprivate.analyticsevents

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dorvomex.sdk.llprivate.LLException
import com.dorvomex.sdk.llprivate.llLogWarning
import com.dorvomex.sdk.llprivate.llPrivateDI
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

class AnalyticsEventSynchronizer(private val analyticsDatabase: AnalyticsDatabase) {

    companion object {
        /**
         * The mutex lives in the companion, so it is shared by every instance, and two flushes
         * never read and send the same rows at the same time.
         */
        private val flushEventsMutex = Mutex()
        suspend fun flushEvents(context: Context) {
            // Each flush opens its own database and closes it in finally, even when sending
            // throws.
            val database = Room.databaseBuilder(context, AnalyticsDatabase::class.java, "events").build()
            try {
                val analyticsEventSynchronizer = AnalyticsEventSynchronizer(database)
                analyticsEventSynchronizer.sendAllEvents()
            } finally {
                database.close()
            }
        }

        fun scheduleAnalyticsEventSynchronizer(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val spSaveRequest =
                PeriodicWorkRequest.Builder(AnalyticsEventSyncWorker::class.java, 15, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .build()

            // With KEEP, an already scheduled job is left as it is, so calling this on every start
            // does not restart its 15-minute period.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("llAnalyticsEventsSynchronizerWork", ExistingPeriodicWorkPolicy.KEEP, spSaveRequest)
        }
    }

    class AnalyticsEventSyncWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {
        override suspend fun doWork(): Result {
            // Any exception from the flush, including an LLAnalyticsException rethrown by
            // sendEvents, is logged and reported as Result.failure instead of escaping the worker.
            return runCatching {
                flushEvents(this.applicationContext)
            }.fold(
                onSuccess = { return Result.success() },
                onFailure = {
                    llLogWarning(it)
                    return Result.failure()
                }
            )

        }

    }

    private suspend fun markEventsFailed(events: List<AnalyticsEvent>) {
        Log.d("dorvomex", "analytics events failed $events")
        events.forEach { it.retryCount++ }
        // The count is raised before the check, so starting from 0 an event stays stored through
        // three failures and is deleted on the fourth, when 3 becomes 4, which is greater than 3.
        val (eventsToFail, eventsToUpdate) = events.partition { it.retryCount > 3 }

        val analyticsEventDao = analyticsDatabase.analyticsEventDao()
        analyticsEventDao.deleteAll(eventsToFail.toTypedArray())
        // One warning is logged per deleted event.
        eventsToFail.forEach {
            llLogWarning(LLException("analytics event removed after retrying 3 times to send it"))
        }
        analyticsEventDao.updateAll(eventsToUpdate.toTypedArray())
    }

    private suspend fun markEventsSent(events: List<AnalyticsEvent>) {
        Log.d("dorvomex", "analytics events sent $events")
        val analyticsEventDao = analyticsDatabase.analyticsEventDao()
        analyticsEventDao.deleteAll(events.toTypedArray())
    }

    private suspend fun sendBatch(
        config: AnalyticsEventHubsConfig,
        batch: AnalyticsEventBatch
    ): Boolean {
        Log.d("dorvomex", "analytics events sending count |${batch.numberOfEvents}| data |${batch.data}|")
        val analyticsEventSender = llPrivateDI().analyticsEventSender
        // Only isSuccessful decides the outcome here. An exception thrown by the call escapes, and
        // that batch is marked neither sent nor failed.
        val eventHubsResult = analyticsEventSender.postEvents(config.url, config.headers, batch.data.toRequestBody())
        return if (eventHubsResult.isSuccessful) {
            true
        } else {
            llLogWarning(LLException("error response from analytics server |${eventHubsResult.errorBody()?.string()}|"))
            false
        }
    }

    private suspend fun sendEvents(serverType: AnalyticsServerType, accountId: String, events: List<AnalyticsEvent>) {
        // read the event hubs configuration
        val eventHubsConfig =
            llPrivateDI().analyticsEventHubsConfigProvider.getEventHubsConfig(accountId, serverType.environmentName)
        Log.d("dorvomex", "eventHubs configuration: $eventHubsConfig")

        // create event batches
        val jsonStrings = events.map { it.jsonString }
        var sendCount = 0
        try {
            // Each pass asks createBatch for as many leading JSON strings from sendCount as fit in
            // maxMessageLengthBytes, then uses numberOfEvents to slice out the matching events.
            // For example, with 10 events and a first batch of 4, events 0 to 3 are handled,
            // sendCount becomes 4, and the next batch starts at index 4.
            while (sendCount < events.size) {
                val batch =
                    AnalyticsEventBatch.createBatch(accountId, jsonStrings.subList(sendCount, jsonStrings.size), eventHubsConfig.maxMessageLengthBytes)
                val eventsToSend = events.subList(sendCount, sendCount + batch.numberOfEvents)

                if (sendBatch(eventHubsConfig, batch)) {
                    markEventsSent(eventsToSend)
                } else {
                    markEventsFailed(eventsToSend)
                }

                sendCount += batch.numberOfEvents
            }
        } catch (e: LLAnalyticsException) {
            // When the first remaining event is too large by itself, only that event is counted as
            // failed. The exception is rethrown, so the events after it, and any later groups,
            // wait for the next run.
            if (e.type == LLAnalyticsExceptionType.FIRST_EVENT_TOO_BIG) {
                val event = events[sendCount]
                markEventsFailed(listOf(event))
            }
            throw e
        }

    }

    suspend fun sendAllEvents() {
        flushEventsMutex.withLock {
            // get all events
            val analyticsEventDao = analyticsDatabase.analyticsEventDao()
            val events = analyticsEventDao.getAll()

            // send batches by environment and account
            events.groupBy { it.serverType to it.accountID }.forEach {
                sendEvents(it.key.first, it.key.second, it.value)
            }
        }
    }
}
