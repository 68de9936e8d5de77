/*
 * Adds a holder factory to a CompositeHolderFactory that gives TextImagePageElement items the view
 * type typeTextImage. For that type it builds a TextImagePageViewHolder, wiring onClick to the
 * text part and onItemClick to the image part.
 */
package app.list

import app.list.PageElementAdapter2
import app.list.TextPageElement2
import android.view.View

fun CompositeHolderFactory.registerTextPageType(
    typeTextImage: Int,
    onClick: ((TextPageElement) -> Unit)? = null,
    onItemClick: ((TextPageElement2) -> Unit)? = null
) {
    addHolderFactory(
        object : PageElementAdapter2 {
            // Returns null for every other item.
            override fun getViewType(item: PageElement) =
                if (item is TextImagePageElement) typeTextImage else null

            override fun <Model : PageElement> createViewHolder(
                parent: View,
                viewType: Int
            ): PageElementViewHolder<Model>? =
                (if (viewType == typeTextImage) {
                    // Both inner holders are built on the same inflated view as the outer holder.
                    TextImagePageViewHolder(
                        containerView = parent,
                        textViewHolder = ClickableTextHolder(parent, onClick),
                        imageViewHolder = ImageItemViewHolder(parent, onItemClick)
                    )
                } else null) as PageElementViewHolder<Model>?
        })
}
