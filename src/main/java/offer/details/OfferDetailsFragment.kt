/*
 * Shows one offer's details. The arguments carry the ids, the view model loads the offer and its
 * bookmark status, and each emitted offer is turned into page elements and rendered into a
 * PageView. onViewCreated must build the container before onActivityCreated subscribes, and the
 * fragment lifecycle provides that order. The bookmark callback logs an analytics event from the
 * last rendered offer and asks the view model to toggle the bookmark, while map clicks open
 * MapActivity. Rx subscriptions are held per view and cleared when the view is destroyed.
 */
package offer.details

import analytics.EventTracker
import analytics.ScreenName
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import app.analytics.FavouriteOfferEvent
import app.inventory.ui.OfferMapOpenedEvent
import app.inventory.ui.createPageAdapter
import app.list.PageElement
import app.list.addSimpleItem
import app.list.buildHolderFactory
import app.list.registerLoungeTitle
import app.ui.extensions.capitalizeFirst
import app.ui.map.MapPageElement
import app.ui.map.addMapPageElement
import com.rallazo.app.ResourceIds
import com.rallazo.app.ui.maps.MapActivity
import com.rallazo.app.ui.offer_details.viewmodel.OfferDetailsViewModel
import com.rallazo3.R
import dagger.hilt.EntryPoints
import logging.Logger
import motion.container.PageView
import offerdetails.OfferDetailsModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import scheduler.SchedulerExecutor
import io.reactivex.disposables.CompositeDisposable
import viewmodel.ViewModelFactoryComponent
import javax.inject.Inject

class OfferDetailsFragment : BaseOfferFragment() {

    @Inject
    lateinit var schedulerExecutor: SchedulerExecutor

    @Inject
    lateinit var pageElementFactory: InventoryDetailsPageBuilder

    @Inject
    lateinit var analyticsTracker: EventTracker

    private lateinit var layoutContainer: PageView
    /**
     * Set only in renderOffer, so until the first render any analytics event built from it carries
     * null fields.
     */
    private var currentOffer: OfferDetailsModel? = null
    private val viewModel: OfferDetailsViewModel by viewModels<OfferDetailsViewModel> {
        EntryPoints
            .get(this, ViewModelFactoryComponent::class.java)
            .viewModelFactory
    }

    private val disposables = CompositeDisposable()

    /**
     * Computed once without synchronization; it throws if the arguments lack the parcel, which
     * newInstance puts there.
     */
    private val launchData: OfferLaunchData by lazy(LazyThreadSafetyMode.NONE) {
        val extraData = arguments ?: Bundle()
        extraData.getParcelable<OfferLaunchData>(
            EXTRA_OFFER_LAUNCH_DATA
        ) ?: error(
            "Extra empty. Make sure to create fragment calling newInstance() factory API"
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_offer_inventory_details
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        subscribeToViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsTracker.track(ScreenName.OFFER_DETAILS.screen)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here rather than in onDestroy stops renders into a destroyed view, and clear,
        // unlike dispose, keeps the composite usable when the view is created again.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last lambda runs on a bookmark action: it first tracks the event using fields from
        // the current offer, then toggles the bookmark for the launch ids.
        layoutContainer = createPageAdapter(view, { _ ->
            buildHolderFactory {
                registerLoungeTitle()
                addSimpleItem()
                addMapPageElement(onItemClick = ::openMap)
            }
        }, { action ->
            analyticsTracker.track(
                FavouriteOfferEvent(
                    currentOffer?.outletName,
                    currentOffer?.airport?.iataCode,
                    currentOffer?.offerCategory,
                    currentOffer?.offerOrder,
                    action
                )
            )
            viewModel.toggleBookmark(
                launchData.offerId, launchData.outletId
            )
        })

        val callToAction: View = requireView().findViewById(ResourceIds.callToAction)
        bindRedemptionCta(callToAction, launchData)
    }

    fun initViewModel(): OfferDetailsViewModel {
        viewModel.loadOfferDetails(
            launchData.offerId, launchData.outletId, launchData.locationId
        )
        viewModel.loadBookmarkStatus(launchData.offerId, launchData.outletId)
        return viewModel
    }

    private fun subscribeToViewModel() {
        viewModel.observeBookmarked().observe(viewLifecycleOwner, ::updateLoading)
        // map runs before observeOn, so page elements are built on whichever thread emits
        // offerDetails, and only rendering moves to the foreground scheduler. An error is logged
        // and ends this subscription.
        viewModel.offerDetails
            .map(::toPageElementsPair)
            .observeOn(schedulerExecutor.foreground)
            .subscribeBy(onError = {
                Logger.error("Creating page elements error", it)
            }, onNext = ::renderOffer)
            .addTo(disposables)
    }

    private fun updateLoading(isLoading: Boolean?) {
        // Driven by the bookmark status observed in subscribeToViewModel; a null value disables
        // the container.
        layoutContainer.setEnabled(isLoading ?: false)
    }

    private fun toPageElementsPair(model: OfferDetailsModel): Pair<List<PageElement>, OfferDetailsModel> {
        return pageElementFactory.buildElements(model) to model
    }

    private fun openMap(element: MapPageElement) {
        // Does nothing when the fragment is detached or the element has no airport IATA code.
        // Inside run, this is that code, which goes both to the event and to the map intent.
        activity?.let { context ->
            element.airport?.iataCode?.run {
                analyticsTracker.track(
                    OfferMapOpenedEvent(
                        currentOffer?.offerCategory?.capitalizeFirst(),
                        currentOffer?.outletName,
                        this
                    )
                )
                context.startActivity(
                    MapActivity.createIntent(
                        context,
                        this,
                        currentOffer?.offerDescription
                    )
                )
            }
        }
    }

    private fun renderOffer(result: Pair<List<PageElement>, OfferDetailsModel>) {
        val (pageElements, offer) = result

        // Stored before the view is updated, so later map clicks and bookmark events read this
        // offer.
        currentOffer = offer
        layoutContainer.let {
            it.setTitle(offer.outletName)
            it.setItems(offer.items)
            it.setElements(pageElements)
        }
    }

    companion object {
        private const val EXTRA_OFFER_LAUNCH_DATA = "offer_launch_data"

        @JvmStatic
        fun newInstance(
            offerId: Int,
            outletId: Int,
            offerType: String,
            locationId: String
        ): OfferDetailsFragment = OfferDetailsFragment().apply {
            // Packs all four ids into one OfferLaunchData parcel under the key that launchData
            // reads.
            arguments = Bundle().apply {
                putParcelable(
                    EXTRA_OFFER_LAUNCH_DATA,
                    OfferLaunchData(offerId, outletId, offerType, locationId)
                )
            }
        }
    }
}
