/*
 * Records in storage that the notice was dismissed, then tells the fragment through a LiveData of
 * Event wrappers.
 */
package com.rallazo.app.ui.notice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.livedata.Event
import datastore.LoungeAlternativesNoticeStorage
import viewmodel.BaseViewModel
import javax.inject.Inject

open class NoticeViewModel @Inject constructor(
    private val loungeAlternativesNoticeStorage: LoungeAlternativesNoticeStorage
) : BaseViewModel() {

    private val noticeEvents = MutableLiveData<Event<NoticeEvent>>()

    fun dismissNotice() {
        // Storage is written before the event is posted, so the dismissal is recorded before the
        // fragment finishes the activity.
        loungeAlternativesNoticeStorage.markDismissed()
        noticeEvents.value = Event(NoticeEvent.Dismissed)
    }

    fun getEvents(): LiveData<Event<NoticeEvent>> {
        return noticeEvents
    }
}
