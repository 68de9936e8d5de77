/*
 * Registers a holder factory that gives every LoungeTitlePageElement the given view type and
 * creates a LoungeTitleViewHolder only for that type, answering null for any other item or type.
 */
package app.list

import android.view.View
import app.common.R

fun CompositeHolderFactory.registerLoungeTitle(viewType: Int = R.layout.item_lounge_title) {
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            return if (item is LoungeTitlePageElement) viewType else null
        }

        @Suppress("UNCHECKED_CAST")
        override fun <Model : PageElement> createViewHolder(parent: View, type: Int): PageElementViewHolder<Model>? {
            return if (type == viewType) LoungeTitleViewHolder(parent) as PageElementViewHolder<Model> else null
        }
    })
}
