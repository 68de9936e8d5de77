/*
 * LiveData helpers: map and switchMap that apply func to the source's current value only when
 * non-null, a main-thread update, and an unchecked wrap into an Event.
 */
package app.ui.extensions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData
import app.common.livedata.Event

fun <X, Y> LiveData<X>.mapNonNull(func: (X) -> Y): LiveData<Y> {
    return this.map {
        value?.let(func)
    } as LiveData<Y>
}

fun <T> MutableLiveData<T>.updateValue(update: (T) -> T) {
    // Posting to the main looper lets any thread call this; the update runs later and is skipped
    // while value is null.
    Handler(Looper.getMainLooper()).post { this.value?.let { this.value = update(it) } }
}

fun <X, Y> LiveData<X>.switchMapNonNull(func: (X) -> LiveData<Y>?): LiveData<Y> {
    return this.switchMap {
        value?.let(func)
    }
}

fun <T> Any.toValueHolder(): Event<T> = Event(this as T)
