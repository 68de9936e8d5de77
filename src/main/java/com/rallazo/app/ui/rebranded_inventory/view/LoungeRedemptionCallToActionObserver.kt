/*
 * Binds a check-in button presenter to the redemption CTA state through the owner's lifecycle. On
 * create it hides the container and starts observing; on resume it asks the CTA view model to
 * reload for this lounge code; on destroy it cancels any render still waiting. Each render is
 * delayed by 150 ms, and only the latest pending one runs.
 */
package com.rallazo.app.ui.rebranded_inventory.view

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.analytics2.CheckInButtonPresenter
import com.rallazo.app.ui.redemption.RedemptionCTAViewModel
import app.ui.extensions.switchMapNonNull

private typealias CheckInState = CheckInButtonPresenter.CheckInState

class LoungeRedemptionCallToActionObserver(
    private val containerView: CheckInButtonPresenter,
    private val ctaViewModel: RedemptionCTAViewModel,
    private val pageViewModel: InventoryDetailsViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val loungeCode: String,
    private val useInventoryState: Boolean
) : LifecycleObserver {

    private var pendingRunnable: Runnable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun observeState() {
        containerView.setContainerVisibility(View.GONE)

        // Either follow the inventory details view state and switch to the CTA state on each
        // emission, or observe the CTA state directly.
        val stateEvent: LiveData<CheckInState> = if (useInventoryState) {
            pageViewModel.currentViewState.switchMapNonNull { ctaViewModel.state }
        } else {
            ctaViewModel.state
        }

        stateEvent.observe(lifecycleOwner) { state ->
            state?.let {
                val runnable = Runnable { containerView.render(state) }
                // Cancelling the previous runnable means that when states arrive within 150 ms of
                // each other, only the last one is rendered.
                pendingRunnable?.let { containerView.view.removeCallbacks(it) }
                pendingRunnable = runnable
                containerView.view.postDelayed(runnable, 150)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanUp() {
        pendingRunnable?.let { containerView.view.removeCallbacks(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun triggerRefresh() {
        // Runs on every resume, so returning to the screen refreshes the state.
        ctaViewModel.onLoungeSelected(loungeCode = loungeCode)
    }
}
