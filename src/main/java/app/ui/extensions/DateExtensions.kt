/*
 * Compares a date with the current time: negative means earlier, positive later.
 */
package app.ui.extensions

import java.util.Date

fun Date.compareToNow(): Int = compareTo(Date())
