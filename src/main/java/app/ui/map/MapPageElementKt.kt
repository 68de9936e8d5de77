/*
 * Registers an adapter with a CompositeHolderFactory that claims MapPageElement items and builds a
 * MapPageViewHolder for them. The layout resource id also serves as the view type, so getViewType
 * and createViewHolder stay in step by comparing against the same value.
 */
package app.ui.map

import android.view.View
import androidx.annotation.LayoutRes
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import com.rallazo3.R

/**
 * Register holder factory for the MapPageElement
 */
fun CompositeHolderFactory.addMapPageElement(@LayoutRes layout: Int = R.layout.page_element_map, onItemClick: ((MapPageElement) -> Unit)? = null) {
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            return if (item is MapPageElement) layout else null
        }

        override fun <Model : PageElement> createViewHolder(parent: View, viewType: Int): PageElementViewHolder<Model>? {
            return if (viewType == layout) {
                // The cast holds because this view type is handed out only for MapPageElement
                // items.
                MapPageViewHolder(containerView = parent, onItemClick = onItemClick) as PageElementViewHolder<Model>
            } else null
        }
    })
}
