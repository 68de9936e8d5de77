/*
 * Wires a check-in or redemption button on targetView for one lounge code. Two fragment-scoped
 * view models come from a Hilt-provided factory. A CheckInButtonPresenter has its DMC path enabled
 * only when isRallaZoBuild is true, and it tracks a lounge event on that click. An observer on the
 * view lifecycle links them all. The function needs an existing fragment view, since
 * viewLifecycleOwner throws when there is none.
 */
package app.inventory.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics2.CheckInButtonPresenter
import com.rallazo.app.isRallaZoBuild
import com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel
import com.rallazo.app.ui.rebranded_inventory.view.LoungeRedemptionCallToActionObserver
import com.rallazo.app.ui.redemption.RedemptionCTAViewModel
import dagger.hilt.EntryPoints
import viewmodel.ViewModelFactoryComponent

fun Fragment.bindRedemptionCta(
    targetView: View,
    loungeCode: String,
    useInventoryState: Boolean = true
) {
    // viewModels is lazy and fragment-scoped, so repeated calls reuse the same instances.
    val detailsViewModel: InventoryDetailsViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    val redemptionCtaViewModel: RedemptionCTAViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    val checkInNavigationHost = EntryPoints.get(
        this, CheckInButtonPresenter.CheckInNavigationHost::class.java
    )

    val checkInButtonPresenter = CheckInButtonPresenter(
        targetView,
        checkInNavigation = checkInNavigationHost.navigation,
        dmcEnabled = isRallaZoBuild(),
        onDmcClick = {
            redemptionCtaViewModel.trackLoungeEvent(loungeCode)
        }
    )

    val observer = LoungeRedemptionCallToActionObserver(
        checkInButtonPresenter,
        redemptionCtaViewModel,
        detailsViewModel,
        viewLifecycleOwner,
        loungeCode,
        useInventoryState
    )
    // Each call adds another observer, tied to the current view's lifecycle rather than the
    // fragment's.
    viewLifecycleOwner.lifecycle.addObserver(observer)
}
