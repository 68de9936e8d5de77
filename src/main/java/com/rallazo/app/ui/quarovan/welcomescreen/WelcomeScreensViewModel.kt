/*
 * Exposes welcome screen pages from the injected provider as observable state. It also sends open
 * and close analytics for a page key and passes dismissal back to the provider. Nothing is
 * published until loadWelcomeScreens is called.
 */
package com.rallazo.app.ui.quarovan.welcomescreen

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.EventTracker
import app.hilt.WelcomeScreenKey
import app.hilt.WelcomeScreenPageElement
import app.hilt.WelcomeScreenProvider
import app.quarovan.analytics.toLearnMoreEvent
import app.quarovan.analytics.toWelcomeScreen
import javax.inject.Inject
import viewmodel.BaseViewModel

class WelcomeScreensViewModel @Inject constructor(
    private val application : Application,
    private val quaroVanFactory: WelcomeScreenProvider,
    private val analytics: EventTracker
) : BaseViewModel() {

    data class State(val welcomeScreens: List<WelcomeScreenPageElement>)

    /**
     * Only this class writes state; observers get the read-only view below.
     */
    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    fun loadWelcomeScreens() {
        // Replaces the whole state on each call. Setting value directly must happen on the main
        // thread.
        mutableState.value = State(welcomeScreens = quaroVanFactory.getWelcomeScreens(application)
        )
    }

    fun trackOpenEvent(key: WelcomeScreenKey?) {
        // A null key skips tracking, so no event is sent.
        key?.let {
            analytics.track(it.toLearnMoreEvent())
        }
    }

    fun trackCloseEvent(key: WelcomeScreenKey?) {
        key?.let {
            analytics.track(it.toWelcomeScreen())
        }
    }

    fun dismissWelcomeScreens() {
        quaroVanFactory.publishServiceTypes()
    }
}
