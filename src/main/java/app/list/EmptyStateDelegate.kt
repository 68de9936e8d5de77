/*
 * Registers a factory that maps EmptyStatePageElement items to the given view type and builds an
 * EmptyStateViewHolder for that type.
 */
package app.list

import android.view.View

fun CompositeHolderFactory.addEmptyState(viewType: Int) =
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? = when (item) {
            is EmptyStatePageElement -> viewType
            else -> null
        }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            type: Int
        ): PageElementViewHolder<Model>? =
            when (type) {
                // Only this exact type is claimed; other types fall through to later factories.
                viewType -> EmptyStateViewHolder(parent) as PageElementViewHolder<Model>
                else -> null
            }
    })
