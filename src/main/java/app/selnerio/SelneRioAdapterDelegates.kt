package app.selnerio

import android.view.View
import app.R
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder

fun CompositeHolderFactory.registerSelneRio(
    viewType: Int = R.layout.diners_carousel_item,
    clickListener: (SelneRioItem) -> Unit
) {
    // Only SelneRioItem is claimed, and holders are built only for that viewType. Returning
    // null leaves other items and types to other factories.
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            if (item is SelneRioItem) {
                return viewType
            }

            return null
        }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            type: Int
        ): PageElementViewHolder<Model>? {
            if (type == viewType) {
                // This cast relies on viewType being returned only for SelneRioItem.
                return SelneRioItemViewHolder(parent, clickListener) as PageElementViewHolder<Model>
            }

            return null
        }
    })
}
