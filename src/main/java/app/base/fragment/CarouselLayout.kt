/*
 * Builds the carousel container for a CarouselFragment. The list decoration uses the fragment
 * view's context, and the adapter holds a layout item plus a textual action row whose clicks pass
 * the row's model to the fragment's view model.
 */
package app.base.fragment

import com.rallazo.app.base.R
import com.rallazo.app.carousel3.CarouselLayoutContainer
import app.carousel3.createCarouselContainer
import app.list.addLayoutItem
import app.list.addRowItem
import app.list.createListDecoration

fun CarouselFragment.createCarouselLayoutContainer(): CarouselLayoutContainer {
    return createCarouselContainer(
        decorationFactory = {
            val layoutDecoration = createListDecoration(context = requireView().context, itemProvider = { it.items })
            layoutDecoration
        },
        adapterFactory = {
            addLayoutItem()

            addRowItem(viewType = R.layout.carousel_item_textual_action_v2) {
                // Clicks on other element types are ignored, because only this element type
                // carries a model to open.
                if (it is WorkspacesDetailsRowItemPageElement) {
                    viewModel.openDetails(it.model)
                }
            }
        }
    )
}
