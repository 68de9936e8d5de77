/*
 * Registers a factory that maps ActionPageElement items to one view type and builds a
 * RowItemViewHolder, passing along the optional click callback.
 */
package app.list

import android.view.View
import res.ItemTypes

fun CompositeHolderFactory.addRowItem(
    viewType: Int = ItemTypes.rowItem,
    onClick: ((ActionPageElement) -> Unit)? = null
) = addHolderFactory(object : PageElementAdapter2 {
    override fun getViewType(item: PageElement): Int? = when (item) {
        is ActionPageElement -> viewType
        else -> null
    }

    override fun <Model : PageElement> createViewHolder(
        parent: View,
        type: Int
    ): PageElementViewHolder<Model>? = when (type) {
        // Every holder this factory creates shares the same onClick callback.
        viewType -> RowItemViewHolder(parent, onClick) as PageElementViewHolder<Model>
        else -> null
    }
})
