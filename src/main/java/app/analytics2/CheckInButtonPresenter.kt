/*
 * Binds one check-in button to a CheckInState. render picks a bind function for each state. Each
 * bind function sets the button text, shows or hides the view's parent container, and installs a
 * click listener that looks up the hosting Activity from the view when it is clicked. The listener
 * then runs one of the stored action lambdas. The optional onDmcClick and onVoucherStarted
 * callbacks run just before the matching activity is started. Since a View holds one click
 * listener, each bind that sets a listener replaces the previous one.
 */
package app.analytics2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StringRes
import com.rallazo.app.ResourceIds
import com.rallazo.app.ui.dmc.DMCActivity
import com.rallazo.app.ui.dmc.DmcFragment
import com.rallazo.app.ui.dmc.expired_takeover.ExpiredDmcTakeoverActivity
import com.rallazo.app.ui.offer_code.OfferCodeActivity
import com.rallazo.app.ui.offer_code.OfferCodeViewModel
import com.rallazo.feature.checkin.CheckInNavigation
import com.rallazo.feature.diners.presentation.access_lounge.AccessLoungeActivity
import com.rallazo3.R
import app.dialog.materialDialog
import app.profile4.Profile
import view.util.findActivity

class CheckInButtonPresenter(
    val view: View,
    private val checkInNavigation: CheckInNavigation,
    private val dmcEnabled: Boolean,
    private val onDmcClick: (() -> Unit)? = null,
    private val onVoucherStarted: (() -> Unit)? = null
) {
    interface CheckInNavigationHost {
        val navigation: CheckInNavigation
    }

    /**
     * Input to render: each subtype is handled by exactly one bind function, and HiddenState only
     * hides the container.
     */
    sealed class CheckInState {
        data class AccessLoungeFlow(val loungeName: String) : CheckInState()
        data class CheckInFlow(val id: String, @StringRes val label: Int) : CheckInState()
        /**
         * A null profile hides the container whatever shouldShowDMCCard says.
         */
        data class DMCFlow(val shouldShowDMCCard: Boolean, val profile: Profile?) : CheckInState()
        data class VoucherFlow(val args: OfferCodeViewModel.Args) : CheckInState()
        object HiddenState : CheckInState()
    }

    /**
     * Opens the DMC screen with a collapsing header; both NOT_APPLICABLE (when the card is shown)
     * and ACTIVATED use this action.
     */
    private var dmcClickAction: (Activity) -> Unit = { activity ->
        activity.startActivity(DMCActivity.createIntent(activity, DmcFragment.HeaderMode.COLLAPSING))
    }

    // Without dmcEnabled the voucher flow is only started after the user confirms a dialog
    private var voucherFlowAction: (Activity, CheckInState.VoucherFlow) -> Unit = { activity, state ->
        if (dmcEnabled) {
            startVoucherFlow(activity, state)
        } else {
            // Cancelling the dialog does nothing, so neither onVoucherStarted nor
            // OfferCodeActivity runs unless OK is pressed.
            activity.materialDialog {
                setTitle(activity.getString(R.string.create_voucher_dialog_title))
                setMessage(activity.getString(R.string.create_voucher_dialog_details))
                setPositiveButton(android.R.string.ok) { _, _ ->
                    startVoucherFlow(activity, state)
                }
                setNegativeButton(android.R.string.cancel) { _, _ -> }
            }.show()
        }
    }

    private var expiredDmcAction: (Activity) -> Unit = { ExpiredDmcTakeoverActivity.start(it) }

    private var accessLoungeAction: (Activity, String) -> Unit = { activity, loungeName ->
        activity.startActivity(AccessLoungeActivity.createIntent(activity, loungeName))
    }

    fun render(state: CheckInState) {
        when (state) {
            is CheckInState.DMCFlow -> bindDmcFlow(state)
            is CheckInState.VoucherFlow -> bindVoucher(state)
            is CheckInState.CheckInFlow -> bindCheckIn(state)
            is CheckInState.AccessLoungeFlow -> bindAccessLounge(state)
            CheckInState.HiddenState -> setContainerVisibility(View.GONE)
        }
    }

    private fun bindDmcFlow(state: CheckInState.DMCFlow) {
        // A null profile or null status hides the container and returns before the text and
        // listener are set, so any listener from an earlier render stays attached.
        val activationStatus = state.profile?.admcActivationStatus ?: run {
            setContainerVisibility(View.GONE)
            return
        }
        view.findViewById<Button>(ResourceIds.viewButton).setText(R.string.lounge_view_dmc)

        // For example, NOT_APPLICABLE with shouldShowDMCCard false hides the button, while EXPIRED
        // shows it and routes clicks to the expired takeover; any other status hides it.
        when (activationStatus) {
            Profile.AdmcActivationStatus.NOT_APPLICABLE -> {
                if (state.shouldShowDMCCard) {
                    setContainerVisibility(View.VISIBLE)
                    bindDmcActivatedClick()
                } else {
                    setContainerVisibility(View.GONE)
                }
            }
            Profile.AdmcActivationStatus.ACTIVATED -> {
                setContainerVisibility(View.VISIBLE)
                bindDmcActivatedClick()
            }
            Profile.AdmcActivationStatus.EXPIRED -> {
                setContainerVisibility(View.VISIBLE)
                bindExpiredDmcClick()
            }
            else -> setContainerVisibility(View.GONE)
        }
    }

    private fun bindCheckIn(state: CheckInState.CheckInFlow) {
        setContainerVisibility(View.VISIBLE)
        view.findViewById<Button>(ResourceIds.viewButton).setText(state.label)
        // The listener goes on view itself, while the text goes on the child Button found by
        // ResourceIds.viewButton.
        view.setOnClickListener {
            checkInNavigation.navigateToCheckIn(state.id)
        }
    }

    private fun bindVoucher(state: CheckInState.VoucherFlow) {
        setContainerVisibility(View.VISIBLE)
        view.findViewById<Button>(ResourceIds.viewButton).setText(R.string.create_voucher_dialog_title)
        view.setOnClickListener {
            // findActivity can return null, in which case the click does nothing.
            val activity = view.findActivity()
            if (activity != null) {
                voucherFlowAction(activity, state)
            }
        }
    }

    private fun bindAccessLounge(state: CheckInState.AccessLoungeFlow) {
        setContainerVisibility(View.VISIBLE)
        view.findViewById<Button>(ResourceIds.viewButton).setText(R.string.diners_club_hub_access_lounge)
        view.setOnClickListener {
            val activity = view.findActivity()
            if (activity != null) {
                accessLoungeAction(activity, state.loungeName)
            }
        }
    }

    /**
     * Visibility is applied to the view's parent, not to the view; if the parent is not a
     * ViewGroup (or is missing), nothing changes.
     */
    fun setContainerVisibility(visibility: Int) {
        (view.parent as? ViewGroup)?.visibility = visibility
    }

    private fun bindExpiredDmcClick() {
        view.setOnClickListener {
            val activity = view.findActivity()
            if (activity != null) {
                expiredDmcAction(activity)
            }
        }
    }

    private fun bindDmcActivatedClick() {
        view.setOnClickListener {
            // onDmcClick runs before the Activity lookup, so it fires even when no Activity is
            // found and the DMC screen does not open.
            onDmcClick?.invoke()
            val activity = view.findActivity()
            if (activity != null) {
                dmcClickAction(activity)
            }
        }
    }

    private fun startVoucherFlow(activity: Activity, state: CheckInState.VoucherFlow) {
        // This is only reached after the activity has been found and, without dmcEnabled, after
        // the dialog is confirmed.
        onVoucherStarted?.invoke()
        activity.startActivity(OfferCodeActivity.createIntent(activity, state.args))
    }
}
