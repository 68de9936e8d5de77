/*
 * Adds a holder factory that claims AirportButtonsPageElement items, using the layout id as their
 * view type, and creates an AirportButtonsViewHolder for that type.
 */
package com.rallazo.app.ui.select_terminal.view

import android.view.View
import com.rallazo3.R
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder

internal fun CompositeHolderFactory.registerAirportButtons(
    layoutId: Int = R.layout.page_element_airport_buttons,
    clickListener: ((AirportButtonsPageElement) -> Unit)? = null
) {
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            // Null means this factory does not handle the item.
            return if (item is AirportButtonsPageElement) layoutId else null
        }

        override fun <Model : PageElement> createViewHolder(parent: View, viewType: Int): PageElementViewHolder<Model>? {
            // The cast is unchecked; it holds only because this view type is issued solely for
            // AirportButtonsPageElement.
            @Suppress("UNCHECKED_CAST")
            return if (viewType == layoutId) AirportButtonsViewHolder(parent, clickListener) as PageElementViewHolder<Model>
            else null
        }
    })
}
