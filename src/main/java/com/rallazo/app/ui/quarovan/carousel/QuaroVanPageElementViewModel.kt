/*
 * Loads the travel-service items off the main thread, publishes them as a State through LiveData,
 * and forwards item clicks to analytics. Load failures are only logged, so the last published
 * state stays in place.
 */
package com.rallazo.app.ui.quarovan.carousel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.EventTracker
import viewmodel.BaseViewModel
import logging.logError
import io.reactivex.rxkotlin.subscribeBy
import scheduler.SchedulerExecutor
import app.quarovan.TransferItem
import app.quarovan.QuaroVanProvider
import app.quarovan.analytics.create
import javax.inject.Inject

class QuaroVanPageElementViewModel @Inject constructor(
        private val schedulerExecutor: SchedulerExecutor,
        private val travelServiceItemPageElementsFactory: QuaroVanProvider,
        private val analytics: EventTracker
) : BaseViewModel() {

    data class State(val quaroVan: List<TransferItem> = emptyList())

    private val state = MutableLiveData<State>()

    val stateLiveData: LiveData<State>
        get() = state

    /**
     * Each call starts a new subscription, registered via addDisposable. The state is assigned
     * after observeOn(foreground), and setValue requires the main thread, so this relies on the
     * foreground scheduler being that thread.
     */
    fun loadItems() {
        travelServiceItemPageElementsFactory.getElements()
                .subscribeOn(schedulerExecutor.background)
                .observeOn(schedulerExecutor.foreground)
                .subscribeBy(onError = LoadErrorHandler) { quaroVan ->
                    state.value = State(quaroVan)
                }.also { addDisposable(it) }
    }

    fun trackItemClick(position: Int, travelServiceItemPageElement: TransferItem) {
        analytics.track(travelServiceItemPageElement.create(position))
    }

    /**
     * A single shared handler object, passed as the onError callback of every load.
     */
    private object LoadErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            logError("Can't load travel services", throwable)
        }
    }
}
