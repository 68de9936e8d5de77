/*
 * Returns the current instant as a Date, read from a UTC Calendar.
 */
@file:JvmName("UtcClock")

package app.clock2

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun now(): Date {
    val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    return cal.time
}
