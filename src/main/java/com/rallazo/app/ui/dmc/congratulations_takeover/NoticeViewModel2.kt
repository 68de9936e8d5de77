/*
 * Extends the shared notice view model so both the action button and up navigation end the
 * takeover by posting a single Done event on events.
 */
package com.rallazo.app.ui.dmc.congratulations_takeover

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.ConfigSource
import app.config.NoticeViewModel2 as NoticeViewModel

/**
 * VIew model for the take over
 */
open class NoticeViewModel2(
    noticeModelProvider: ConfigSource,
    private val analytics: EventTracker
) : NoticeViewModel(noticeModelProvider) {
    sealed class Event {
        object Done : Event()
    }

    private val _events = MutableLiveData<app.common.livedata.Event<Event>>()
    val events: LiveData<app.common.livedata.Event<Event>>
        get() = _events

    /**
     * Only the button click is reported to analytics; navigating up posts Done without tracking.
     */
    override fun onActionClicked() {
        analytics.track(CongratulationsTakeoverAction("clicked_done"))
        postDone()
    }

    override fun onNavigateUp() {
        postDone()
    }

    private fun postDone() {
        _events.setValue(app.common.livedata.Event(Event.Done))
    }
}
