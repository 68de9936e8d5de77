package com.rallazo.app.ui.dmc.not_verified_takeover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import app.config.NoticeViewModel2

/**
 * DMC not verified take over ViewModel
 *
 * @param noticeModelProvider [CardNotVerifiedNoticeProvider]
 */
class CardNotVerifiedTakeoverViewModel @Inject constructor(
    noticeModelProvider: CardNotVerifiedNoticeProvider
) : NoticeViewModel2(noticeModelProvider) {

    /**
     * DMC not verified view model events.
     */
    sealed class Event {
        /**
         * Move to previous screen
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
        // Both the button and dismissal emit Proceed, so either one closes the host. No takeover
        // status is stopped here.
        events.setValue(app.common.livedata.Event(
            Event.Proceed
        ))
    }

    /**
     * Dismissal is treated the same as the button.
     */
    override fun onNavigateUp() {
        events.setValue(app.common.livedata.Event(
            Event.Proceed
        ))
    }

}
