package app.activity.contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    /**
     * Creates the [Intent] to launch for [input].
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the result code and [intent] of a finished launch to [O].
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Wrapping the value lets a nullable O still be returned, while a null wrapper means there is
     * no synchronous result.
     */
    class SynchronousResult<T>(private val value: T) {
        fun getValue(): T = value
    }

    /**
     * Resolves the result for [input] without launching, if that is possible.
     * The default implementation returns `null`, leaving the result to [parseResult].
     *
     * @return the synchronous result or `null`
     */
    @Suppress("UNUSED_PARAMETER")
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null
}
