package app.ui.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData
import app.common.livedata.Event

/**
 * Reads the source's current value rather than the lambda argument, and skips func while that
 * value is null.
 */
fun <X, Y> LiveData<X>.mapNonNull(func: (X) -> Y): LiveData<Y> {
    return Transformations.map(this) {
        value?.let(func)
    }
}

/**
 * No update is made while the current value is null.
 */
fun <T> MutableLiveData<T>.updateValue(update: (T) -> T) {
    this.value?.let { this.l(update(it)) }
}

fun <X, Y> LiveData<X>.switchMapNonNull(func: (X) -> LiveData<Y>?): LiveData<Y> {
    // Reads the source's current value rather than the lambda argument, and skips func while that
    // value is null.
    return Transformations.switchMap(this) {
        value?.let(func)
    }
}

fun <T> Any.toValueHolder(): Event<T> = Event(this as T)
