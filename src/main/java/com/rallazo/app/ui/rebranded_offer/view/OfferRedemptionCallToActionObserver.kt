/*
 * Binds the redemption call-to-action view to its owner's lifecycle. On create the container is
 * hidden and starts following the view model's state. On every resume the view model is asked to
 * handle the offer again, so each return to the screen re-renders from new state.
 */
package com.rallazo.app.ui.rebranded_offer.view

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.analytics2.CheckInButtonPresenter
import com.rallazo.app.ui.redemption.RedemptionCTAViewModel
import offer.details.OfferLaunchData

class OfferRedemptionCallToActionObserver(
    private val containerView: CheckInButtonPresenter,
    private val viewModel: RedemptionCTAViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val offerLaunchData: OfferLaunchData
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun observeState() {
        containerView.setContainerVisibility(View.GONE)
        // Because it observes with lifecycleOwner, delivery follows that owner's lifecycle and
        // stops when the owner is destroyed.
        viewModel.state.observe(lifecycleOwner, this::renderRedemptionCta)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun triggerRefresh() {
        viewModel.onOfferSelected(offerLaunchData)
    }

    private fun renderRedemptionCta(state: CheckInButtonPresenter.CheckInState?) {
        // A null state is skipped, which leaves the view as it was, or hidden before the first
        // render.
        if (state != null) {
            containerView.render(state)
        }
    }
}
