/*
 * Adds a holder factory that claims the Lazy elements the mapper builds from carousel items, under
 * the given view type. For that view type it builds an ICAHomepageCarouselViewHolder with the
 * optional click callback.
 */
package app.homepage

import android.view.View
import app.inventory.navigation.R
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import com.rallazo.feature.inventory.presentation.icahomepage.ICAHomepageCarouselViewHolder

fun CompositeHolderFactory.addTitleDelegate(
    onClick: ((ICAHomepageCarouselItemPageElement) -> Unit)? = null,
    viewType: Int = R.layout.ica_homepage_carousel
) = addHolderFactory(object : PageElementAdapter2 {
    // Title elements and every other non-Lazy element get null here.
    override fun getViewType(item: PageElement) = viewType.takeIf { item is Lazy }

    override fun <Model : PageElement> createViewHolder(parent: View, itemViewType: Int): PageElementViewHolder<Model>? =
        if (itemViewType == viewType) ICAHomepageCarouselViewHolder(
            parent,
            onClick
        ) as PageElementViewHolder<Model> else null
})
