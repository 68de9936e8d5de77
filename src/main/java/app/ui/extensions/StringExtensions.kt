package app.ui.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Blank input is returned as is; for example, "lONDON" becomes "London".
 */
fun String.capitalizeFirst(): String {
    return if (isNotEmpty() && !isBlank()) {
        this.substring(0, 1).uppercase(Locale.ROOT) + this.substring(1).lowercase(
            Locale.ROOT
        )
    } else {
        this
    }
}

/**
 * Parses a date string in the yyyy-MM-dd format into a [Date]
 */
fun String.parseIsoDate(): Date? {

    val format = "yyyy-MM-dd"
    // Input not starting with a matching date throws ParseException.
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.parse(this)
}
