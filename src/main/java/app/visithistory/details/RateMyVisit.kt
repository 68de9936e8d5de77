/*
 * Registers a holder factory that turns RateMyVisitPageElement items into the given view type and
 * builds a RateMyVisitViewHolder for that type with the optional click callback. For any other
 * item or type it returns null.
 */
package app.visithistory.details

import android.view.View
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import resids.ItemTypes

fun CompositeHolderFactory.registerRateMyVisit(
        viewType: Int = ItemTypes.rateMyVisit,
        onRateClick: (() -> Unit)? = null) {
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            return if (item is RateMyVisitPageElement) viewType else null
        }

        override fun <Model : PageElement> createViewHolder(parent: View, type: Int): PageElementViewHolder<Model>? {
            return if (type == viewType) RateMyVisitViewHolder(parent, onRateClick) as PageElementViewHolder<Model>
            else null
        }
    })
}
