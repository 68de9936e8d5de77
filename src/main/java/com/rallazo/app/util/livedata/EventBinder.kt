package com.rallazo.app.util.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.common.livedata.Event
import app.common.livedata.observeEvent

/** For Java screens: observes a LiveData of [Event]s, each content handed to [observer] once. */
object EventBinder {

    @JvmStatic
    fun <T> observe(events: LiveData<Event<T>>, owner: LifecycleOwner, observer: (T) -> Unit) {
        events.observeEvent(owner, observer)
    }
}
