/*
 * Formats string resources with each non-null argument run through wrapStringArg, converts dp to
 * pixels, and offers both as static calls.
 */
package app.resources

import android.content.Context
import androidx.annotation.StringRes
import app.device.BidiStringUtils.wrapStringArg

fun Context.getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String {
    val wrappedFormatArgs = formatArgs.map { it?.let(::wrapStringArg) }.toTypedArray()
    // Null arguments skip wrapping and are formatted as "null".
    return getString(resId).format(*wrappedFormatArgs)
}

/**
 * The result is an unrounded Float: a density of 2.0 and 8 dp give 16.0.
 */
fun dpToPx(dp: Int, context: Context) = context.resources.displayMetrics.density * dp

/**
 * The helpers above under one name, for callers that reach them through it.
 */
object ResourceUtils {
    @JvmStatic
    fun getFormattedString(context: Context, @StringRes resId: Int, vararg formatArgs: Any?): String =
        context.getFormattedString(resId, *formatArgs)

    @JvmStatic
    fun dpToPx(dp: Int, context: Context) = app.resources.dpToPx(dp, context)
}
