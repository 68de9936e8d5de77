/*
 * Shows the diners hub screen for one location and an optional terminal. The factory packs both
 * ids into arguments, and onCreate reads them back. onResume asks the view model to observe state
 * for those ids and binds each emitted State to a motion layout container. That container is built
 * in onViewCreated and registers layout, two-headings and carousel holders. Carousel item clicks
 * go to analytics and the notifier, call-to-action taps open the lounge list activity, and item
 * actions toggle bookmarks.
 */
package com.rallazo.feature.diners.presentation.diners_hub

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics.EventTracker
import analytics.ScreenName
import app.analytics.CardClickedEvent
import app.carousel.LoungeCarouselPageElement
import app.carousel3.CarouselPageElement2
import app.carousel3.registerCarouselPage
import app.inventory.Identifiable
import app.list.addLayoutItem
import app.list.buildHolderFactory
import app.list.createListDecoration
import com.rallazo.feature.diners.R
import com.rallazo.feature.inventory.presentation.loungelist.LoungeListIntentBuilder
import motion.container.MotionLayoutContainers
import motion.container.PageView
import dagger.hilt.EntryPoints
import platform.notify.Notifier
import app.login.AppEnvironment
import viewmodel.ViewModelFactoryComponent
import javax.inject.Inject

class DinersHubFragment : DinersHubBaseFragment() {

    companion object Factory {
        private const val key_locationId = "key_locationId"
        private const val key_terminal_id = "key_terminal_id"

        /**
         * This is the only path that supplies the required location id, since onCreate throws
         * without it. A null terminalId is stored as a null bundle entry.
         */
        fun newInstance(
            locationId: String,
            terminalId: String?,
        ): Fragment = DinersHubFragment().apply {
            arguments = bundleOf(
                key_locationId to locationId,
                key_terminal_id to terminalId,
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_diners_hub
    @Inject
    lateinit var dinersNavigator: Notifier

    @Inject
    lateinit var pageRouter: AppEnvironment
    @Inject
    lateinit var loungeListIntentFactory: LoungeListIntentBuilder

    @Inject
    lateinit var analytics: EventTracker

    /**
     * The factory comes from the ViewModelFactoryComponent entry point on this fragment.
     * viewModels creates the model lazily on first access and scopes it to the fragment.
     */
    private val viewModel: DinersHubViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }
    /**
     * Assigned in onViewCreated, so bindState works only after the view exists. onResume always
     * follows onViewCreated, which keeps that order.
     */
    private lateinit var layoutContainer: PageView
    private var terminalId:String?=null

    private lateinit var locationId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // error throws IllegalStateException when there are no arguments or the location key is
        // missing.
        locationId = arguments?.getString(key_locationId)
            ?: error("Please, use factory function to create a correct instance of the fragment")

        // A missing key or a null entry yields null. A value of another type would throw
        // ClassCastException at this cast.
        terminalId= arguments?.get(key_terminal_id) as String?
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Observers tied to viewLifecycleOwner are removed first so that
        // returning to the screen does not stack observers and bind each state several times.
        viewModel.observeState(locationId,terminalId)
        viewModel.stateLiveData.removeObservers(viewLifecycleOwner)
        viewModel.stateLiveData.observe(viewLifecycleOwner) { viewState ->
            bindState(viewState)
        }
        analytics.track(ScreenName.DINERS_HUB.screen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpLayoutContainer(view)
    }

    /**
     * Each emission replaces the title, the page elements and the hero images in full, rather than
     * patching them.
     */
    private fun bindState(viewState: DinersHubViewModel.State) {
        layoutContainer.setTitle(viewState.title)
        layoutContainer.setElements(viewState.elements)
        layoutContainer.setItems(viewState.heroImages)
    }

    private fun setUpLayoutContainer(containerView: View) {
        layoutContainer = MotionLayoutContainers.createContainer(
            lifecycleOwner = this,
            containerView = containerView,
            holderFactory = {
                buildHolderFactory {
                    addLayoutItem()
                    registerTwoHeadingsOneImage()
                    registerCarouselPage(
                        itemClickListener = { carouselPageElement, position ->
                            if (carouselPageElement is LoungeCarouselPageElement) {
                                onPageElementClicked(carouselPageElement, position)
                            }
                        },
                        callToActionListener = { horizontalCarouselPageElement ->
                            val loungeElement = horizontalCarouselPageElement.items.firstOrNull()
                            if (loungeElement is LoungeCarouselPageElement) {
                                openLoungeList(horizontalCarouselPageElement)
                            }
                        },
                        itemActionListener = { carouselPageElement, _, _ ->
                            if (carouselPageElement is Identifiable) {
                                onOfferSelected(carouselPageElement)
                            }
                        }
                    )
                }
            },
            adapter = { pageAdapter ->

                createListDecoration(containerView.context, itemProvider = { pageAdapter.items })
            }
        )
    }

    private fun onPageElementClicked(pageElement: LoungeCarouselPageElement, position: Int) {
        // While detached from an activity, neither the analytics event nor the notification is
        // sent. The source falls back to an empty string when extendedData or sourceName is null.
        activity?.let {
            analytics.track(
                CardClickedEvent(
                    source = pageElement.model.extendedData?.sourceName.orEmpty(),
                    position = position,
                    loungeName = pageElement.model.name,
                    loungeCode = pageElement.model.loungeCode,
                )
            )
            dinersNavigator.showNotification(it, pageElement.model.loungeCode)
        }
    }

    private fun onOfferSelected(offer: Identifiable) {
        viewModel.toggleBookmark(offer)
    }

    /**
     * Lounges in the opened list are sorted by distance and tagged with the hub's source string.
     * requireActivity throws if the fragment is detached.
     */
    private fun openLoungeList(pageElement: CarouselPageElement2) {
        val loungeListIntent = loungeListIntentFactory.createIntent(
            terminalDetails = viewModel.terminalDetails,
            carouselPageElement = pageElement,
            source = getString(R.string.diners_hub_source),
            sortByDistance = true,
        )
        requireActivity().startActivity(loungeListIntent)
    }
}
