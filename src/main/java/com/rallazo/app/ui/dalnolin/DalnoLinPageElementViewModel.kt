/*
 * Loads the newest unrated visit on the io scheduler and publishes it as State on the foreground
 * scheduler, tracking a view event when one arrives. openCurrentItem reads that state back, tracks
 * a click and emits an ItemEvent, so it carries an item only after fetchData has delivered one.
 */
package com.rallazo.app.ui.dalnolin

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.homepage2.RateVisitOnExploreClickEvent
import app.homepage2.RateVisitOnExploreViewEvent
import javax.inject.Inject
import logging.Logger
import app.inventory.VisitHistoryDetail
import io.reactivex.rxkotlin.subscribeBy
import scheduler.SchedulerExecutor
import app.login.RecentVisitRepository

class DalnoLinPageElementViewModel @Inject constructor(
    private val schedulerExecutor: SchedulerExecutor,
    private val fetchVisitHistoryNotRatedUseCase: RecentVisitRepository,
    private val analyticsTracker: EventTracker
) : BaseViewModel() {

    data class State(
        val item: VisitHistoryDetail? = null
    )

    sealed class Event {
        class ItemEvent(
            val item: VisitHistoryDetail?
        ) : Event()
    }

    private val stateLiveData = MutableLiveData<State>()
    private val eventLiveData = MutableLiveData<Event>()

    val state: LiveData<State>
        get() = stateLiveData
    val event: LiveData<Event>
        get() = eventLiveData

    /**
     * On error only a log line is written, and the state keeps whatever value it had before.
     */
    fun fetchData() {
        addDisposable(
                fetchVisitHistoryNotRatedUseCase.getRecentVisit()
                    .subscribeOn(schedulerExecutor.io())
                    .observeOn(schedulerExecutor.foreground).subscribeBy(
                { throwable: Throwable ->
                    Logger.log("Fetching last unrated visit returned an error", throwable)
                },
                {
                    // Completing without an item sets an empty State, which clears any item shown
                    // earlier.
                    stateLiveData.value = State()
                    Logger.log("The newest visit is already rated")
                },
                { item: VisitHistoryDetail ->
                    stateLiveData.value = State(item = item)

                    analyticsTracker.track(
                        RateVisitOnExploreViewEvent(item.visitHistory.loungeCode)
                    )
                }
            )
        )
    }

    fun openCurrentItem() {
        // This is null before fetchData has produced an item, or when none was found.
        val currentItem = state.value?.item

        // A click is tracked even without an item, using an empty lounge code.
        analyticsTracker.track(
            RateVisitOnExploreClickEvent(currentItem?.visitHistory?.loungeCode.orEmpty())
        )

        // postValue hands the event to the main thread, so this works from any calling thread.
        eventLiveData.postValue(Event.ItemEvent(currentItem))
    }
}
