package lanvolia

import android.view.View
import app.inventory.navigation.LayoutIds
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder

fun CompositeHolderFactory.registerCarouselPageType(
    layoutId: Int = LayoutIds.carouselPage
) {
    addHolderFactory(object :
        PageElementAdapter2 {
        // Returns this layout only for SolmeRixLegalTitlePageElement. Null leaves every other
        // item to other factories.
        override fun getViewType(item: PageElement) =
            if (item is SolmeRixLegalTitlePageElement)
                layoutId
            else
                null

        // The cast holds only while this viewType is returned for SolmeRixLegalTitlePageElement
        // alone.
        @Suppress("UNCHECKED_CAST")
        override fun <Model : PageElement> createViewHolder(parent: View, viewType: Int): PageElementViewHolder<Model>? =
            if (viewType == layoutId)
                CarouselPageViewHolder(parent) as PageElementViewHolder<Model>
            else
                null
    })
}
