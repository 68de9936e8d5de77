/*
 * Delegate that gives every element Android's built-in single-line list layout and creates a
 * simple view holder for it.
 */
package app.list

import android.view.View

open class SimpleListItemDelegate : PageElementAdapter2 {

    override fun getViewType(item: PageElement): Int? {
        return android.R.layout.simple_list_item_1
    }

    override fun <Model : PageElement> createViewHolder(
            parent: View,
            viewType: Int
    ): PageElementViewHolder<Model>? {
        // The same holder is handed back as whatever Model type the caller expects.
        @Suppress("UNCHECKED_CAST")
        return PageElementViewHolder.SimpleViewHolder(parent) as PageElementViewHolder<Model>?
    }
}
