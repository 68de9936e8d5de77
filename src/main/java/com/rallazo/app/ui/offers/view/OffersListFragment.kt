/*
 * Shows one carousel of offers for the OffersArgs the fragment was created with, backed by
 * OffersListByCategoryViewModel. The args arrive in the bundle built by create and are read in
 * onCreate. They are then passed to every load, bookmark toggle and details launch. The carousel
 * container is built in onViewCreated, the state observer is attached in onActivityCreated, and
 * each onResume logs the screen and asks the view model to load again.
 */
package com.rallazo.app.ui.offers.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import analytics.EventTracker
import analytics.ScreenName
import app.carousel.OfferCarouselPageElement
import com.rallazo.app.carousel3.CarouselLayoutContainer
import app.carousel3.createCarouselContainer
import app.carousel3.registerCarouselImageRatio
import com.rallazo.app.ui.offer_details.view.OfferDetailsActivity
import com.rallazo.app.ui.offers.viewmodel.OffersListByCategoryViewModel
import com.rallazo.app.ui.offers.viewmodel.OffersListByCategoryViewModel.OffersArgs
import com.rallazo.app.ui.offers.viewmodel.OffersListByCategoryViewModel.State
import viewmodel.ViewModelFactoryComponent
import com.rallazo3.R
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OffersListFragment : HiltOffersSubFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_consolidation_toolbar_and_rv
    }

    private lateinit var carouselLayoutContainer: CarouselLayoutContainer

    @Inject
    lateinit var analytics: EventTracker

    companion object {
        /**
         * Only this factory writes the bundle key that onCreate reads, so a fragment built any
         * other way makes onCreate throw.
         */
        fun create(args: OffersArgs): Fragment = OffersListFragment().apply {
            this.arguments = Bundle().apply {
                putParcelable("offer_list_args", args)
            }
        }
    }

    /**
     * Set in onCreate, so it is ready before onViewCreated callbacks and onResume read it.
     */
    private lateinit var args: OffersArgs

    // The view model factory comes from the Hilt entry point of this fragment
    private val viewModel: OffersListByCategoryViewModel by createViewModelLazy(
        OffersListByCategoryViewModel::class,
        { viewModelStore },
        factoryProducer = { EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory() }
    )

    /**
     * A null state is ignored and the carousel keeps what it already shows; otherwise header and
     * elements are replaced together.
     */
    private fun updateCarousel(state: State?) {
        if (state != null) {
            carouselLayoutContainer.setHeader(state.header)
            carouselLayoutContainer.setElements(state.elements)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime; onViewCreated has
        // already set carouselLayoutContainer by the time this runs, so updateCarousel can use it.
        viewModel.getState().observe(viewLifecycleOwner, Observer { updateCarousel(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = arguments?.getParcelable("offer_list_args")
            ?: throw IllegalStateException("Please, make sure to call factory function to create a Fragment")
    }

    override fun onResume() {
        super.onResume()
        analytics.track(ScreenName.LIST_OFFERS.screen)
        // Runs on every resume, not once, so coming back to the screen loads the list again with
        // the same args.
        viewModel.load(args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first callback handles taps and the second toggles a bookmark; both act only on
        // OfferCarouselPageElement and ignore any other element type.
        carouselLayoutContainer = createCarouselContainer {
            registerCarouselImageRatio(
            {element, _ ->
                var context = getActivity()
                when (element) {
                    is OfferCarouselPageElement -> {
                        // getActivity returns null once the fragment is detached, and then the tap
                        // does nothing.
                        context?.let {
                            it.startActivity(OfferDetailsActivity.createIntentFromParams(
                                it, element.offerOutlet,
                                args.locationId
                            ))
                        }
                    }
                }
            },
            { element, _, _ ->
                when (element) {
                    is OfferCarouselPageElement -> {
                        // Sends the same args that load received together with the tapped outlet.
                        viewModel.toggleBookmark(element.offerOutlet, args)
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
