/*
 * Adds a holder factory that maps CarouselPageElement2 to the carousel page view type and builds
 * its view holder with the caller's listeners.
 */
package app.carousel3

import android.view.View
import app.common.ItemTypes
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder

fun CompositeHolderFactory.registerCarouselPage(
    itemClickListener: ((CarouselPageElement, Int) -> Unit)? = null,
    callToActionListener: ((CarouselPageElement2) -> Unit)? = null,
    itemActionListener: ((CarouselPageElement, Int, Boolean) -> Unit)? = null,
) {
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            if (item is CarouselPageElement2) {
                return ItemTypes.CAROUSEL_PAGE
            }
            // Returning null means this factory does not handle the element.
            return null
        }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            viewType: Int
        ): PageElementViewHolder<Model>? {
            // Each holder created here receives the same three listeners. The cast is unchecked
            // because only the view type ties Model to CarouselPageElement2.
            if (viewType == ItemTypes.CAROUSEL_PAGE) {
                return CarouselPageViewHolder(
                    parent,
                    itemClickListener,
                    callToActionListener,
                    itemActionListener
                ) as PageElementViewHolder<Model>
            }

            return null
        }
    })
}
