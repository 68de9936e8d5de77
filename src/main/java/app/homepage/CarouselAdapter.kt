/*
 * Adds a holder factory that claims ICAHomepageCarouselItemPageElement items under the given view
 * type. For that view type it builds a CarouselItemViewHolder and passes the click callback to it.
 */
package app.homepage

import android.view.View
import app.inventory.navigation.R
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder

fun CompositeHolderFactory.addCarouselDelegate(
    viewType: Int = R.layout.ica_homepage_carousel_item,
    onClick: ((ICAHomepageCarouselItemPageElement) -> Unit)?
) = addHolderFactory(object :
    PageElementAdapter2 {
    // Any other element type gets null.
    override fun getViewType(item: PageElement) = viewType.takeIf { item is ICAHomepageCarouselItemPageElement }

    @Suppress("UNCHECKED_CAST")
    override fun <Model : PageElement> createViewHolder(parent: View, itemViewType: Int) =
        if (itemViewType == viewType) CarouselItemViewHolder(
            parent,
            onClick
        ) as PageElementViewHolder<Model> else null
})
