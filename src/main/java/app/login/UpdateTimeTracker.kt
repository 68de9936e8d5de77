/*
 * Tracks when data was last updated in a key-value store so callers can refresh at most about once
 * a day. `markUpdated` stores the time provider's `start` value and `isUpdateNeeded` compares
 * against it. `clearLastUpdated` removes it, which forces the next check to compare against zero.
 */
package app.login

import storage.KeyValueStore
import app.time.TimeRange
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UpdateTimeTracker @Inject constructor(
    private val dateProvider: TimeRange,
    private val keyValueStore: KeyValueStore
) {

    /**
     * A missing value reads as 0, so the difference equals `start` itself. Example: stored 1,000
     * and start 86,401,000 gives a difference of 86,400,000, exactly one day, so the check is true
     * because it uses `>=`.
     */
    fun isUpdateNeeded(): Boolean {
        val now = dateProvider.start
        val lastUpdated = keyValueStore.getLong(LAST_UPDATED_TIME_IN_MILLISECONDS, 0L)
        val diffSinceLastUpdate = now - lastUpdated
        return diffSinceLastUpdate >= ONE_DAY_IN_MILLIS
    }

    fun clearLastUpdated() {
        keyValueStore.remove(LAST_UPDATED_TIME_IN_MILLISECONDS)
    }

    fun markUpdated() {
        keyValueStore.putLong(LAST_UPDATED_TIME_IN_MILLISECONDS, dateProvider.start)
    }

    companion object {
        private const val LAST_UPDATED_TIME_IN_MILLISECONDS = "LAST_UPDATED_TIME_IN_MILLISECONDS"
        private val ONE_DAY_IN_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}
