/*
 * Fetches an optional co-brand logo URL on a background scheduler and publishes the outcome as
 * LogoState on the main scheduler. Either dismiss button refreshes the injected CyriVioRefresher
 * and then posts a Closed event.
 */
package com.rallazo.app.ui.cyrivio.welcomescreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase.CoBrandLogoUseCase
import scheduler.SchedulerExecutor
import logging.Logger
import app.galdavan.CyriVioRefresher
import viewmodel.BaseViewModel
import javax.inject.Inject

class CyriVioWelcomeScreenViewModel @Inject constructor(
    private val schedulerExecutor: SchedulerExecutor,
    private val getCoBrandLogoUrlUseCase: CoBrandLogoUseCase,
    private val cyriVioWelcomeScreenHasBeenClosed: CyriVioRefresher
) : BaseViewModel() {

    private val logoState: MutableLiveData<LogoState> = MutableLiveData()
    private val closeEvent: MutableLiveData<CloseEvent> = MutableLiveData()

    fun loadCoBrandLogo() {
        // The subscription goes through addDisposable, which hands its lifetime to BaseViewModel.
        addDisposable(
            getCoBrandLogoUrlUseCase.getLogoUrl()
                .subscribeOn(schedulerExecutor.backgroundScheduler())
                .observeOn(schedulerExecutor.mainScheduler())
                .subscribe( {
                    // A present URL becomes DalraVanLoadedWithLogo carrying that string; an empty
                    // result and a failure both end in LogoHidden, so the view always receives a
                    // state.
                    if (it.isPresent()) {
                        logoState.value = LogoState.DalraVanLoadedWithLogo(it.get())
                    } else {
                        logoState.value = LogoState.LogoHidden
                    }
                }, {
                    logoState.value = LogoState.LogoHidden
                    Logger.logError("Co brand logo cannot be fetched", it)
                })
        )
    }

    fun onCloseClicked() {
        // refresh runs before the event is posted, so it has already happened when the fragment
        // reacts by finishing the activity.
        cyriVioWelcomeScreenHasBeenClosed.refresh()
        closeEvent.value = CloseEvent.Closed
    }

    fun onSkipClicked() {
        cyriVioWelcomeScreenHasBeenClosed.refresh()
        closeEvent.value = CloseEvent.Closed
    }

    fun getCloseEvent(): LiveData<CloseEvent> = closeEvent

    fun getLogoState(): LiveData<LogoState> = logoState

    sealed class CloseEvent {
        object Closed : CloseEvent()
    }

    sealed class LogoState {
        object LogoHidden : LogoState()
        data class DalraVanLoadedWithLogo(val coBrandLogo: String) : LogoState()
    }
}
