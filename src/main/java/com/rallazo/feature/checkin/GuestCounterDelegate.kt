/*
 * Registers with a CompositeHolderFactory an adapter that gives ProgressItem elements the guest
 * counter view type and builds GuestCounterViewHolder instances that carry the given click
 * callback.
 */
package com.rallazo.feature.checkin

import android.view.View
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder

/**
 * A null onCountClick is accepted; holders still enable their buttons, but clicks then do nothing.
 */
fun CompositeHolderFactory.registerGuestCounter(onCountClick: ((Int) -> Unit)?) {
    // The layout id doubles as the view type
    val guestCounterViewType = R.layout.item_guest_counter
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? = if (item is ProgressItem) {
            guestCounterViewType
        } else {
            null
        }

        override fun <Model : PageElement> createViewHolder(parent: View, viewType: Int): PageElementViewHolder<Model>? {
            @Suppress("UNCHECKED_CAST")
            return if (viewType == guestCounterViewType) {
                GuestCounterViewHolder(parent, onCountClick)
            } else {
                null
            } as PageElementViewHolder<Model>?
        }
    })
}
