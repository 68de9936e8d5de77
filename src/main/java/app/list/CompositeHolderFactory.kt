/*
 * Resolves view types and view holders by asking the registered factories in the order they were
 * added, and falls back to SimpleListItemDelegate when none answers.
 */
package app.list

import android.view.View

class CompositeHolderFactory : PageElementAdapter2 {
    private val holderFactories = mutableListOf<PageElementAdapter2>()
    private val defaultFactory = SimpleListItemDelegate()

    // Added factories see the undecorated element, the default one gets the element as passed in
    override fun getViewType(item: PageElement): Int? {
        return holderFactories.firstNotNullOfOrNull { it.getViewType(item.undecorate()) }
            ?: defaultFactory.getViewType(item)
    }

    override fun <Model : PageElement> createViewHolder(
        parent: View,
        viewType: Int
    ): PageElementViewHolder<Model>? {
        // If two factories claim the same view type, the one added earlier creates the holder.
        return holderFactories.firstNotNullOfOrNull {
            it.createViewHolder(parent, viewType)
        } ?: defaultFactory.createViewHolder(parent, viewType)
    }

    /**
     * Order matters: later factories are only consulted when earlier ones return null.
     */
    fun addHolderFactory(holderFactory: PageElementAdapter2) {
        holderFactories += holderFactory
    }
}
