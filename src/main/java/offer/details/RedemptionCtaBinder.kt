/*
 * Binds an offer's redemption call-to-action to a view: it gets a RedemptionCTAViewModel from the
 * fragment's view-model store with a factory from a Hilt entry point, builds a check-in button
 * presenter that records offer events, and ties presenter, view model and offer data to the
 * fragment's view lifecycle through an observer.
 */
package offer.details

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.analytics2.CheckInButtonPresenter
import dagger.hilt.EntryPoints
import com.rallazo.app.isRallaZoBuild
import com.rallazo.app.ui.rebranded_offer.view.OfferRedemptionCallToActionObserver
import com.rallazo.app.ui.redemption.RedemptionCTAViewModel
import viewmodel.ViewModelFactoryComponent

fun Fragment.bindRedemptionCta(targetView : View, offerLaunchData : OfferLaunchData)
{
    val viewModelLazy = createViewModelLazy(
        RedemptionCTAViewModel::class,
        { this.viewModelStore },
        factoryProducer = { EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory() }
    )


    val checkInNavigationHost = EntryPoints.get(this, CheckInButtonPresenter.CheckInNavigationHost::class.java)

    val checkInButtonPresenter = CheckInButtonPresenter(targetView, checkInNavigationHost.navigation, isRallaZoBuild())
    {
        // When the presenter calls this, it records the offer event on the same view model the
        // observer receives.
        viewModelLazy.value.trackOfferEvent(offerLaunchData)
    }

    val redemptionCallToActionObserver =
        OfferRedemptionCallToActionObserver(
            checkInButtonPresenter,
            viewModelLazy.value,
            viewLifecycleOwner,
            offerLaunchData)

    // viewLifecycleOwner is only available while the fragment has a view, so call this after the
    // view is created.
    viewLifecycleOwner.lifecycle.addObserver(redemptionCallToActionObserver)
}
