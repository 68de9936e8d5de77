/*
 * Shows an airport terminal's details page: lounge and offer carousels, a diners entry, a takeout
 * entry and hero images, all rendered in one page container. The fragment reads a required
 * location id and an optional terminal id from its arguments, asks the view model to refresh once
 * in onCreate and to load again on every resume, and redraws the container each time the view
 * model's state changes. Clicks on carousel items, call-to-action buttons, toggles and delegates
 * are routed to analytics tracking, bookmark toggling or the launch of another activity. Instances
 * should come from newInstance so that the location id argument exists.
 */
package com.rallazo.app.ui.terminal_details

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics.EventTracker
import app.carousel.LoungeCarouselPageElement
import app.carousel.OfferCarouselPageElement
import app.carousel3.CarouselPageElement
import app.carousel3.registerCarouselPage
import app.diners.addDinersDetailsDelegate
import app.grab.ResultHandler
import app.inventory.Identifiable
import app.list.addSolmeRixCollateralDelegate
import app.list.buildHolderFactory
import app.list.createListDecoration
import app.list.registerLoungeTitle
import com.rallazo.app.ui.lounge_details.view.LoungeDetailsActivity
import com.rallazo.app.ui.offer_details.view.OfferDetailsActivity
import com.rallazo.app.ui.offers.view.OffersListByCategoryActivity
import com.rallazo.app.ui.offers.viewmodel.OffersListByCategoryViewModel
import com.rallazo.app.ui.select_terminal.view.bindMapClicks
import app.weblinks.BaseWebLinks
import dagger.hilt.EntryPoints
import com.rallazo.feature.diners.presentation.diners_hub.DinersHubActivity
import com.rallazo.feature.inventory.presentation.loungelist.LoungeListIntentBuilder
import motion.container.PageView
import motion.container.createContainer
import viewmodel.ViewModelFactoryComponent
import com.rallazo3.R
import javax.inject.Inject

/**
 * Terminal details fragment.
 */
class TerminalDetailsFragment : HiltTerminalDetailsFragment() {

    override fun getLayoutId(): Int = R.layout.inventory_details_motion_layout

    /**
     * The view model is scoped to this fragment and created by the factory supplied through
     * EntryPoints.
     */
    private val viewModel: TerminalDetailsViewModel by viewModels {
        // The factory is fetched only on first access to viewModel, which happens in onCreate.
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    @Inject
    lateinit var baseWebLinks: BaseWebLinks

    @Inject
    lateinit var analyticsTracker: EventTracker

    /**
     * Builds the lounge list intent from the view model's current terminal details and the tapped
     * carousel page.
     */
    @Inject
    lateinit var loungeListIntentFactory: LoungeListIntentBuilder

    @Inject
    lateinit var grab: ResultHandler

    /**
     * Created in onViewCreated, so any code that touches it must run after the view exists.
     */
    private lateinit var layoutContainer: PageView
    /**
     * Required: onCreate throws if the argument is absent.
     */
    private lateinit var locationId: String
    /**
     * Null is allowed and is passed unchanged to the view model and to the launched screens.
     */
    private var terminalId: String? = null
    private var title: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observation starts after onViewCreated has run, so layoutContainer is already
        // initialized when bindState first fires. Using viewLifecycleOwner stops updates once the
        // view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { bindState(it) }
    }

    private fun bindState(state: TerminalDetailsViewModel.State?) {
        // A null state leaves the page as it was.
        state?.let {
            title = it.title.toString()
            layoutContainer.setTitle(it.title)
            layoutContainer.setElements(it.elements)
            layoutContainer.setItems(it.heroImages)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationId = checkNotNull(arguments?.getString(KEY_AIRPORT_LOCATION_ID)) {
            "Please, use factory function to create a correct instance of the fragment"
        }
        // newInstance always writes this key, possibly with a null value, so the cast gives null
        // whenever no terminal was chosen.
        terminalId = arguments?.get(KEY_TERMINAL_ID) as String?
        viewModel.refreshTerminalDetails(locationId, terminalId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after the refresh in onCreate, so
        // data changed on a screen opened from here shows up when the user returns.
        viewModel.loadTerminalDetails(locationId, terminalId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutContainer = createContainer(view, {
            buildHolderFactory {
                registerLoungeTitle()
                bindMapClicks(this@TerminalDetailsFragment)
                addSolmeRixCollateralDelegate(
                    onItemClick = { handleGrab() }
                )
                // Item taps are tracked before the detail screen opens. Elements that are neither
                // offers nor lounges are ignored.
                registerCarouselPage(
                    itemClickListener = { element, position ->
                        when (element) {
                            is OfferCarouselPageElement -> {
                                trackOfferClick(position, element)
                                openOfferDetails(element)
                            }
                            is LoungeCarouselPageElement -> {
                                trackLoungeClick(position, element)
                                openLoungeDetails(element)
                            }
                        }
                    },
                    callToActionListener = { pageElement ->
                        val element = pageElement.items.firstOrNull()
                        when (element) {
                            is OfferCarouselPageElement -> openOffersByCategory(element)
                            is LoungeCarouselPageElement -> requireActivity().startActivity(
                                loungeListIntentFactory.createIntent(
                                    viewModel.terminalDetails, pageElement
                                )
                            )
                        }
                    },
                    itemActionListener = { element, position, isSelected ->
                        if (element is Identifiable) {
                            trackFilter(element, isSelected)
                            handleSelection(element)
                        }
                    }
                )
                addDinersDetailsDelegate({
                    openDinersHub()
                })
            }
        }, { itemAdapter ->
            createListDecoration(view.context) { itemAdapter.items }
        })
    }

    private fun handleGrab() {
        // Nothing happens, and nothing is tracked, until the view model has a details model to
        // hand over.
        viewModel.buildDetailsModel?.let {
            viewModel.trackAirportTakeoutLaunch()
            grab.onResult(it)
        }
    }

    private fun openLoungeDetails(pageElement: LoungeCarouselPageElement) {
        val id = pageElement.model.loungeCode
        // If the fragment is no longer attached to an activity, the navigation is skipped. The
        // other open methods follow the same rule.
        activity?.let {
            val intent = LoungeDetailsActivity.createIntent(it, id)
            it.startActivity(intent)
        }
    }

    private fun openOfferDetails(pageElement: OfferCarouselPageElement) {
        activity?.let {
            val outlet = pageElement.offerOutlet
            it.startActivity(
                OfferDetailsActivity.createIntentFromParams(
                    it, outlet, locationId
                )
            )
        }
    }

    private fun openOffersByCategory(pageElement: OfferCarouselPageElement) {
        activity?.let {
            // The category screen is scoped by the same location and terminal ids as this page.
            val category = pageElement.offerOutlet.offer.category
            val args = OffersListByCategoryViewModel.OffersArgs(
                locationId, terminalId, category
            )
            it.startActivity(OffersListByCategoryActivity.createIntent(it, args))
        }
    }

    private fun openDinersHub() {
        activity?.let {
            it.startActivity(
                DinersHubActivity.createIntent(
                    it, locationId, terminalId
                )
            )
        }
    }

    private fun trackLoungeClick(position: Int, pageElement: LoungeCarouselPageElement) {
        analyticsTracker.track(
            LoungesItem(position, pageElement.model.name, pageElement.model.loungeCode)
        )
    }

    private fun trackOfferClick(position: Int, pageElement: OfferCarouselPageElement) {
        analyticsTracker.track(
            OffersItem(position, pageElement.offerOutlet.offer.category.name, pageElement.offerOutlet.offer.shortDescription)
        )
    }

    private fun handleSelection(element: Identifiable) {
        viewModel.toggleBookmark(element)
    }

    private fun trackFilter(carouselPageElement: CarouselPageElement, enabled: Boolean) {
        // The element builds its own event, and the new selection state is passed in.
        analyticsTracker.track(carouselPageElement.toAnalyticsEvent(enabled))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_AIRPORT_LOCATION_ID = "key_airport_locationId"
        private const val KEY_TERMINAL_ID = "key_terminal_id"

        fun newInstance(locationId: String, terminalId: String?): Fragment =
            TerminalDetailsFragment().apply {
                // The keys must match the ones read in onCreate. A missing location id only fails
                // later, when the fragment is created.
                arguments = bundleOf(
                    KEY_AIRPORT_LOCATION_ID to locationId,
                    KEY_TERMINAL_ID to terminalId
                )
            }
    }

}
