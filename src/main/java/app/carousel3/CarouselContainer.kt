/*
 * Wraps the fragment's current view in a carousel container built from the caller's holder factory
 * block and an optional decoration factory.
 */
package app.carousel3

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.list.CompositeHolderFactory
import app.list.PageElementAdapter
import app.list.buildHolderFactory
import com.rallazo.app.carousel3.CarouselLayoutContainer
import com.rallazo.app.ui.carousel.CommonCarouselLayoutContainer

fun Fragment.createCarouselContainer(
    decorationFactory: ((PageElementAdapter) -> RecyclerView.ItemDecoration)? = null,
    adapterFactory: CompositeHolderFactory.() -> Unit,
): CarouselLayoutContainer {

    val view = requireView()
    val holderFactory = buildHolderFactory(adapterFactory)

    val controller = CommonCarouselLayoutContainer(
        view,
        holderFactory,
        decorationFactory,
    )

    // Observing the view lifecycle rather than the fragment's ties the controller to view creation
    // and destruction.
    viewLifecycleOwner.lifecycle.addObserver(controller)

    return controller
}
