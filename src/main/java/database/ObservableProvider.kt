package database

import io.reactivex.Flowable

/**
 * A stream that emits each time the table behind it changes.
 */
interface ObservableProvider {
    fun observe(): Flowable<Unit>
}
