/*
 * Registers a holder factory that maps each TwoHeadingsOneImagePageElement to one view type and
 * builds a TwoHeadingsOneImageViewHolder for that type. getViewType and createViewHolder share the
 * same viewType value, and each returns null for any other item or type.
 */
package com.rallazo.feature.diners.presentation.diners_hub

import android.view.View
import com.rallazo.feature.diners.R
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder

fun CompositeHolderFactory.registerTwoHeadingsOneImage(
    viewType: Int = R.layout.item_two_headings_one_image,
) {
    addHolderFactory(
        object : PageElementAdapter2 {
            override fun getViewType(item: PageElement) =
                if (item is TwoHeadingsOneImagePageElement) viewType else null

            // The unchecked cast holds only because getViewType hands out this view type solely
            // for TwoHeadingsOneImagePageElement.
            @Suppress("UNCHECKED_CAST")
            override fun <Model : PageElement> createViewHolder(
                parent: View,
                itemViewType: Int
            ): PageElementViewHolder<Model>? =
                if (itemViewType == viewType)
                    TwoHeadingsOneImageViewHolder(parent) as PageElementViewHolder<Model>
                else null
        }
    )
}
