/*
 * Registers a factory that maps SimpleItemPageElement items to one view type and builds a
 * TitleSubtitleViewHolder with the optional click callback.
 */
package app.list

import android.view.View
import res.ItemTypes

fun CompositeHolderFactory.addSimpleItem(
    viewType: Int = ItemTypes.simpleItem,
    onClick: ((SimpleItemPageElement) -> Unit)? = null
) = addHolderFactory(object : PageElementAdapter2 {
    override fun getViewType(item: PageElement): Int? = when (item) {
        is SimpleItemPageElement -> viewType
        else -> null
    }

    override fun <Model : PageElement> createViewHolder(
        parent: View,
        type: Int
    ): PageElementViewHolder<Model>? = when (type) {
        // Other view types return null, so later or default factories handle them.
        viewType -> TitleSubtitleViewHolder(parent, onClick) as PageElementViewHolder<Model>
        else -> null
    }
})
