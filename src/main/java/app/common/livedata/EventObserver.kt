package app.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes this [LiveData] of [Event]s and calls [observer] only with content that has not
 * been handled yet.
 */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) {
    // The first delivery consumes the content, so replays after resubscription are skipped and
    // only one observer receives each event.
    observe(owner, Observer<Event<T>> { event ->
        event?.apply { invokeIfNotHandled(observer, this) }
    })
}

private fun <T> invokeIfNotHandled(onEventUnhandledContent: (T) -> Unit, event: Event<T>) {
    event.getContentIfNotHandled()?.let { value ->
        onEventUnhandledContent(value)
    }
}
