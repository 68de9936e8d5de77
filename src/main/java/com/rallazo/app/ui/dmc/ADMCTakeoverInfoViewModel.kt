/*
 * Keeps the takeover screen's state in one ViewState LiveData, which starts with no event and no
 * spinner. Dismissal and the CTA both log an analytics action and call start on the injected
 * callback. Only the CTA also emits a one-shot Cta event, which the fragment navigates on.
 */
package com.rallazo.app.ui.dmc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.EventTracker
import app.common.livedata.Event as LiveDataEvent
import app.ui.extensions.toValueHolder
import callbacks.Callback
import javax.inject.Inject
import viewmodel.BaseViewModel

// viewModel is used in XML binding for ADMCTakeoverInfoFragment.

class ADMCTakeoverInfoViewModel @Inject constructor(
    private val canActivateAdmcTakeoverStatus: Callback,
    private val analytics: EventTracker
) : BaseViewModel() {

    sealed class Event {
        object Cta : Event()
    }

    data class ViewState(
        val event: LiveDataEvent<Event>?,
        val showProgressBar: Boolean
    )

    private var _state = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = _state

    init {
        postState(ViewState(null, false))
    }

    fun onDismiss() {
        analytics.track(ActionLabelEvent("dismissed_screen"))
        markTakeoverShown()
    }

    fun onCtaClicked() {
        analytics.track(ActionLabelEvent("clicked_CTA"))
        postState(ViewState(ctaAction.toValueHolder(), false))
        markTakeoverShown()
    }

    private val ctaAction: Event.Cta
        get() = Event.Cta

    private fun markTakeoverShown() {
        canActivateAdmcTakeoverStatus.start()
    }

    private fun postState(viewState: ViewState) {
        // Sets the value directly, so postState must run on the main thread.
        _state.value = viewState
    }
}
