/*
 * Registers factories that show TextPageElement items with ClickableTextHolder and choose the view
 * type from each element's tag.
 */
package app.list

import android.view.View
import res.ItemTypes

// Every text element is shown with the same view type
fun CompositeHolderFactory.addLayoutItem(
    viewType: Int = ItemTypes.text,
    block: ((TextPageElement) -> Unit)? = null
) = addLayoutStrategy({ viewType }, block)

fun CompositeHolderFactory.addLayoutStrategy(
    layoutStrategy: (Any?) -> Int?,
    onClick: ((TextPageElement) -> Unit)?
) =
    addHolderFactory(object : PageElementAdapter2 {

        // Remembers every view type returned by getViewType, so createViewHolder only claims types
        // this factory produced; getViewType must run for a type before a holder for it can be
        // created.
        private val viewTypes = mutableSetOf<Int>()
        override fun getViewType(item: PageElement): Int? =
            (item as? TextPageElement)?.let {
                // A null result lets later factories handle the element.
                val viewType = layoutStrategy(it.tag)
                if (viewType != null) viewTypes.add(viewType)
                viewType
            }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            viewType: Int
        ): PageElementViewHolder<Model>? = when {
            viewTypes.contains(viewType) -> ClickableTextHolder(parent, onClick) as PageElementViewHolder<Model>
            else -> null
        }
    })
