/*
 * Registers a factory that maps ProgressPageElement items to the given view type and builds a
 * ProgressViewHolder for it.
 */
package app.list

import android.view.View
import res.ItemTypes

fun CompositeHolderFactory.addProgress(viewType: Int = ItemTypes.progress) {
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? = when (item) {
            is ProgressPageElement -> viewType
            else -> null
        }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            type: Int
        ): PageElementViewHolder<Model>? =
            when (type) {
                // Any other view type returns null, so the composite tries the next factory.
                viewType -> ProgressViewHolder(parent) as PageElementViewHolder<Model>
                else -> null
            }
    })
}
