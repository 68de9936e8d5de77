package logging

import android.util.Log

/**
 * Static logger: each level writes one line to the Android log under the given tag (or the
 * default one), with the throwable's stack trace when there is one.
 */
object Logger {

    private const val DEFAULT_TAG = "App"

    @JvmStatic
    @JvmOverloads
    fun log(message: String?, error: Throwable? = null, tag: String? = null) {
        Log.i(tag ?: DEFAULT_TAG, message.toString(), error)
    }

    @JvmStatic
    @JvmOverloads
    fun debug(message: String?, error: Throwable? = null, tag: String? = null) {
        Log.d(tag ?: DEFAULT_TAG, message.toString(), error)
    }

    @JvmStatic
    @JvmOverloads
    fun info(message: String?, error: Throwable? = null, tag: String? = null) {
        Log.i(tag ?: DEFAULT_TAG, message.toString(), error)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(message: String?, error: Throwable? = null, tag: String? = null) {
        Log.w(tag ?: DEFAULT_TAG, message.toString(), error)
    }

    @JvmStatic
    @JvmOverloads
    fun error(message: String?, error: Throwable? = null, tag: String? = null) {
        Log.e(tag ?: DEFAULT_TAG, message.toString(), error)
    }

    @JvmStatic
    @JvmOverloads
    fun logWarning(message: String?, error: Throwable? = null) = warn(message, error)

    @JvmStatic
    @JvmOverloads
    fun logError(message: String?, error: Throwable? = null) = error(message, error)
}

fun logError(message: String?, error: Throwable? = null) = Logger.logError(message, error)
