/*
 * Registers a factory that shows ErrorStatePageElement items with TitleViewHolder under the given
 * view type, which defaults to ItemTypes.title.
 */
package app.list

import android.view.View
import res.ItemTypes

fun CompositeHolderFactory.addTitle(viewType: Int = ItemTypes.title) =
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? = when (item) {
            is ErrorStatePageElement -> viewType
            else -> null
        }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            type: Int
        ): PageElementViewHolder<Model>? =
            when (type) {
                // Claims only its own view type and returns null for any other.
                viewType -> TitleViewHolder(parent) as PageElementViewHolder<Model>
                else -> null
            }
    })
