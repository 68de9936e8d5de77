/*
 * Adds to a CompositeHolderFactory an adapter that maps homepage title page elements to one view
 * type and builds a TitleViewHolder for that type. Both overrides must compare against the same
 * viewType value; unmatched items and types return null.
 */
package app.homepage

import android.view.View
import app.inventory.navigation.LayoutIds
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder

/**
 * Defaults to LayoutIds.title; a caller can pass another id for this title view type.
 */
fun CompositeHolderFactory.registerDelegate(viewType: Int = LayoutIds.title) {
    addHolderFactory(object : PageElementAdapter2 {

        override fun getViewType(item: PageElement): Int? {
            return when (item) {

                is ICAHomepageTitlePageElement -> {
                    viewType
                }
                else -> null
            }
        }

        override fun <Model : PageElement> createViewHolder(parent: View, type: Int): PageElementViewHolder<Model>? {
            return when (type) {
                // The cast is unchecked, so the holder is typed to the caller's Model without any
                // runtime check.
                viewType -> TitleViewHolder(parent) as PageElementViewHolder<Model>
                else -> {
                    null
                }
            }
        }

    })
}
