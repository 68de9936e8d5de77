/*
 * Builds a carousel container once the fragment's view exists, then redraws its header and
 * elements each time the subclass's view model publishes a new state. The observation is tied to
 * the view lifecycle, so it stops when the view is destroyed.
 */
package app.base.fragment

import android.os.Bundle
import android.view.View
import com.rallazo.app.base.R
import com.rallazo.app.carousel3.CarouselLayoutContainer

abstract class CarouselFragment : HiltBaseFragment() {

    private lateinit var carouselLayoutContainer: CarouselLayoutContainer

    override fun getLayoutId(): Int = R.layout.carousel_fragment_workspaces

    abstract val viewModel: WorkspacesDetailsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // renderState reads this lateinit container, so it must be assigned before any state can
        // be delivered.
        carouselLayoutContainer = createCarouselLayoutContainer()

        viewModel.state.observe(viewLifecycleOwner) {
            renderState(it)
        }
    }

    private fun renderState(state: WorkspacesDetailsViewModel.State) {
        carouselLayoutContainer.setHeader(header = state.header)
        carouselLayoutContainer.setElements(elements = state.elements)
    }
}
