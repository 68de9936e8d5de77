/*
 * Shows the congratulations takeover notice and tracks its screen view when the view is created.
 * When the view model posts Done, the fragment finishes its activity and opens RootActivity built
 * with R.id.action_mycard.
 */
package com.rallazo.app.ui.dmc.congratulations_takeover

import analytics.EventTracker
import analytics.ScreenName
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.rallazo.app.ui.root.view.RootActivity
import com.rallazo3.R
import viewmodel.ViewModelFactoryComponent
import javax.inject.Inject
import app.common.livedata.observeEvent
import dagger.hilt.EntryPoints
import app.config.NoticeViewModel2 as NoticeViewModel

/**
 * Congratulations fragment that will take over app navigation
 */
class CongratulationsTakeoverFragment : CongratulationsTakeoverFragmentBase() {
    companion object {
        const val TAG = "CongratulationsTakeoverFragment"
    }

    @Inject
    lateinit var analytics: EventTracker

    /**
     * The view model comes from the factory exposed through the Hilt entry point and is typed as
     * the base notice view model.
     */
    override val viewModelInstance: NoticeViewModel by viewModels<CongratulationsTakeoverViewModel> {
        EntryPoints.get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory
    }

    /**
     * Observing needs a cast to this package's subclass because the base type exposes no events;
     * each Done then leads to navigateToHome.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModelInstance as NoticeViewModel2).events.observeEvent(this) { handleEvent(it) }

        analytics.track(ScreenName.ADMC_CARD_SCAN_CONGRATS_TAKEOVER.screen)
    }

    private fun handleEvent(event: NoticeViewModel2.Event) {
        when (event) {
            is NoticeViewModel2.Event.Done -> {
                navigateToHome()
            }
        }
    }

    /**
     * Finishes the host before starting RootActivity so the takeover does not stay on the back
     * stack; if the fragment is detached, nothing happens.
     */
    private fun navigateToHome() {
        activity?.let {
            it.finish()
            startActivity(RootActivity.createIntent(it, false, R.id.action_mycard))
        }
    }
}
