/*
 * Abstract screen whose subclass supplies the view model. Once the view exists it builds the
 * carousel container, then on each state emission sets the header and then the elements, for as
 * long as the view lifecycle lasts.
 */
package app.travel.details

import android.os.Bundle
import android.view.View

import com.rallazo.app.carousel3.CarouselLayoutContainer
import app.travel.R
import app.ui2.BaseFragment

import javax.inject.Inject

abstract class TravelServiceDetailsFragment : BaseFragment() {

    @Inject
    lateinit var webViewNavigation: Navigator

    abstract val viewModel: TravelServiceDetailsViewModel
    private lateinit var carouselLayoutContainer: CarouselLayoutContainer

    override fun getLayoutId() = R.layout.fragment_travel_service_details
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before observing, because bindState reads this lateinit field and
        // LiveData may deliver a value already held as soon as the observer becomes active.
        carouselLayoutContainer = createCarouselLayoutContainer(webViewNavigation)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and starts
        // them again with the next view.
        viewModel.state.observe(viewLifecycleOwner) {
            bindState(it)
        }
    }

    private fun bindState(state: TravelServiceDetailsViewModel.State) {
            carouselLayoutContainer.setHeader(state.header)
            carouselLayoutContainer.setElements(state.elements)
    }
}
