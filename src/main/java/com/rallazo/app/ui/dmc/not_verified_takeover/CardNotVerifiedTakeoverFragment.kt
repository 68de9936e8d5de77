package com.rallazo.app.ui.dmc.not_verified_takeover

import analytics.EventTracker
import analytics.ScreenName
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.EntryPoints
import javax.inject.Inject
import app.common.livedata.observeEvent
import app.config.NoticeViewModel2
import viewmodel.ViewModelFactoryComponent

/**
 * Card not verified takeover screen; closes its host when the user proceeds.
 */
class CardNotVerifiedTakeoverFragment : CardNotVerifiedTakeoverBaseFragment() {
    
    @Inject
    lateinit var analytics: EventTracker

    /**
     * The factory comes from the component found for this fragment, and the view model is scoped
     * to the fragment.
     */
    private val viewModel: CardNotVerifiedTakeoverViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    override val viewModelInstance: NoticeViewModel2
        get() = viewModel

    private fun handleEvent(event: CardNotVerifiedTakeoverViewModel.Event) {
        when (event) {
            is CardNotVerifiedTakeoverViewModel.Event.Proceed -> {
                // Proceed only finishes the activity; nothing else is opened.
                closeHost()
            }
        }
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
        // Tracked when the view is created, not on resume, so returning from another screen does
        // not count again, but recreating the view does.
        analytics.track(ScreenName.ADMC_CARD_NOT_VERIFIED.screen)
    }

    /**
     * Close the hosting activity
     */
    private fun closeHost() {
        // With no attached activity there is nothing to close, and the call does nothing.
        activity?.finish()
    }

}
