/*
 * Formats the time left until the time provider's end as a localized count of the largest fitting
 * unit.
 */
package app.resources4

import android.app.Application
import app.resources.ResourceUtils
import app.time.TimeRange
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import strings.StringRes

class RemainingTimeFormatter @Inject constructor(
    private val context: Application,
    private val timeProvider: TimeRange
) {
    fun formatTimeUntil(timeInMillis: Long): String {
        val duration = timeProvider.end - timeInMillis
        return formatDuration(duration)
    }

    private fun formatPlural(count: Long, singularResId: Int, pluralResId: Int): String {
        val pluralString = if (isSingular(count)) {
            singularResId
        } else {
            pluralResId
        }
        return ResourceUtils.getFormattedString(context, pluralString, count)
    }

    /**
     * A negative duration, meaning the end is before the given time, returns an empty string.
     * Units are checked from smallest up, each truncated: 90,000 ms gives 90 seconds and 1 minute,
     * so the minute branch formats 1 with the singular resource, and 30 hours gives 1 day.
     */
    private fun formatDuration(duration: Long): String {
        if (duration < 0) {
            return ""
        }
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
        val hours = TimeUnit.MILLISECONDS.toHours(duration)
        val days = hours / 24
        return when {
            seconds < 60 -> formatPlural(seconds, StringRes.second, StringRes.seconds)
            minutes < 60 -> formatPlural(minutes, StringRes.minute, StringRes.minutes)
            hours < 24 -> formatPlural(hours, StringRes.hour, StringRes.hours)
            else -> formatPlural(days, StringRes.day, StringRes.days)
        }
    }

    /**
     * Only exactly 1 picks the singular resource; 0 uses the plural.
     */
    private fun isSingular(amount: Long): Boolean {
        return amount == 1L
    }
}
