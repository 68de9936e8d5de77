/*
 * Registers with a CompositeHolderFactory an adapter that gives CheckInInfoRow elements one view
 * type and builds a CheckInInfoViewHolder for it; other elements and view types get null.
 */
package com.rallazo.feature.checkin

import android.view.View
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder

/**
 * A convenient function to register {@link CheckInInfoViewHolder} in the adapter
 */
fun CompositeHolderFactory.registerCheckInInfo() {
    // The layout id doubles as the view type
    val checkInInfoViewType = R.layout.item_check_in_info
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? = if (item is CheckInInfoRow) {
            checkInInfoViewType
        } else {
            null
        }

        override fun <Model : PageElement> createViewHolder(parent: View, viewType: Int): PageElementViewHolder<Model>? {
            @Suppress("UNCHECKED_CAST")
            return if (viewType == checkInInfoViewType) {
                CheckInInfoViewHolder(parent)
            } else {
                null
            } as PageElementViewHolder<Model>?
        }
    })
}
