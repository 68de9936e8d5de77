package com.rallazo.app.ui.dmc.expired_takeover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callbacks.Receiver
import javax.inject.Inject
import app.config.NoticeViewModel2

/**
 * Expired DMC Take over ViewModel
 *
 * @param expiredDmcTakeoverStatus [Receiver]
 * @param noticeModelProvider [ExpiredDmcNoticeProvider]
 */
class ExpiredDmcTakeoverViewModel @Inject constructor(
    private val expiredDmcTakeoverStatus: Receiver,
    noticeModelProvider: ExpiredDmcNoticeProvider
) : NoticeViewModel2(noticeModelProvider) {

    /**
     * Expired DMC view model events.
     */
    sealed class Event {
        /**
         * Move to card details event
         */
        object Proceed : Event()
    }

    private val events =
        MutableLiveData<app.common.livedata.Event<Event>>()

    /**
     * Events to communicate with the UI layer
     */
    fun getEvents(): LiveData<app.common.livedata.Event<Event>> = events

    /**
     * Handle user input events
     */
    override fun onActionClicked() {
        // Proceed is emitted before the status is stopped, so the fragment receives it even though
        // the takeover is then marked done.
        events.setValue(app.common.livedata.Event(
            Event.Proceed
        ))
        dismissStatus()
    }

    /**
     * Dismissing stops the status the same way proceeding does, so the takeover ends either way.
     */
    override fun onNavigateUp() {
        dismissStatus()
    }

    private fun dismissStatus() {
        expiredDmcTakeoverStatus.stop()
    }
}
