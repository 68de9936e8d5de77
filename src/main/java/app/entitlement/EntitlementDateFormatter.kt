package app.entitlement

import app.version.DateUtils.reformatDefault
import java.util.Date
import javax.inject.Inject

/**
 * Formats an optional Date for display. It reparses the Date's toString output with DATE_FORMAT_IN
 * and writes it back with DATE_FORMAT_OUT, and a null date gives an empty string.
 */
internal class EntitlementDateFormatter @Inject constructor() {
    fun formatDate(date: Date?): String {
        return date?.toString()?.let { dateString ->
            reformatDefault(
                dateString, DATE_FORMAT_IN, DATE_FORMAT_OUT)
        }.orEmpty()
    }

    companion object {
        const val DATE_FORMAT_IN = "EEE MMM dd HH:mm:ss Z yyyy"
        const val DATE_FORMAT_OUT = "dd MMMM yyyy"
    }
}
