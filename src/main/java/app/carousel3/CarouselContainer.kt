package app.carousel3

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.list.CompositeHolderFactory
import app.list.PageElementAdapter
import app.list.buildHolderFactory
import com.rallazo.app.ui.carousel.CommonCarouselLayoutContainer

fun Fragment.createCarouselContainer(
    layoutManagerConfiguration: ((PageElementAdapter) -> RecyclerView.LayoutManager)? = null,
    viewHolderConfiguration: CompositeHolderFactory.() -> Unit,
): CarouselHeader {

    // requireView throws if the fragment has no view yet, so call this only once the view is
    // created.
    val view = requireView()
    val holderFactory = buildHolderFactory(viewHolderConfiguration)

    val controller = CommonCarouselLayoutContainer(
        view,
        holderFactory,
        layoutManagerConfiguration,
    )

    // Bound to the view lifecycle, so the controller follows the view rather than the fragment.
    viewLifecycleOwner.lifecycle.addObserver(controller)

    return controller
}
