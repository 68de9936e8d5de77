/*
 * Shows the expired DMC notice and reacts to the view model's single Proceed event. The view model
 * comes from a factory obtained through a Hilt entry point, and viewModelInstance exposes that
 * same instance. Once the view exists, each Proceed event logs the CTA click, opens card editing
 * and finishes the host activity.
 */
package com.rallazo.app.ui.dmc.expired_takeover

import analytics.EventTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.rallazo.app.ui.dmc.card_scanning.view.EditCardDetailsActivity
import dagger.hilt.EntryPoints
import javax.inject.Inject
import app.common.livedata.observeEvent
import app.config.NoticeViewModel2
import viewmodel.ViewModelFactoryComponent

/**
 * Shows the expired DMC takeover and opens the card details on the call to action.
 */
class ExpiredDmcTakeoverFragment : ExpiredDmcBaseFragment() {

    private val viewModel: ExpiredDmcTakeoverViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    override val viewModelInstance: NoticeViewModel2
        get() = viewModel

    @Inject
    lateinit var analytics: EventTracker

    private fun handleEvent(event: ExpiredDmcTakeoverViewModel.Event) {
        when (event) {
            is ExpiredDmcTakeoverViewModel.Event.Proceed -> {
                analytics.track(ExpiredDmcScreenEvent(ExpiredDmcScreenEvent.ANALYTICS_ACTION_CLICKED_CTA))
                openCardDetails()
            }
        }
    }

    private fun openCardDetails() {
        // If the fragment is detached, no context is available and the card screen is skipped, but
        // the host is still finished.
        context?.let {
            startActivity(
                EditCardDetailsActivity.createIntent(it)
            )
        }
        
        // Finishing right after startActivity removes the takeover from the back stack, so going
        // back from card details does not return to it.
        closeHost()
    }

    /**
     * Called when view for this fragment has been created
     *
     * @param view [View]
     * @param savedInstanceState [Bundle]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getEvents().observeEvent(this) { event ->
            handleEvent(event)
        }
    }

    /**
     * Close the hosting activity
     */
    private fun closeHost() {
        activity?.finish()
    }
}
