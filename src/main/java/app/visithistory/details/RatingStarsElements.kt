/*
 * Registers a holder factory that turns Dimensions items into the fixed ItemTypes.ratingStars view
 * type and builds a RatingStarsViewHolder with the optional click callback. Unlike the rate button
 * registration, this view type cannot be overridden by the caller.
 */
package app.visithistory.details

import android.view.View
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import resids.ItemTypes

fun CompositeHolderFactory.registerRatingStars(onRateClick: (() -> Unit)?) {
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            return if (item is Dimensions) ItemTypes.ratingStars else null
        }

        override fun <Model : PageElement> createViewHolder(parent: View, type: Int): PageElementViewHolder<Model>? {
            return if (type == ItemTypes.ratingStars) RatingStarsViewHolder(parent, onRateClick) as PageElementViewHolder<Model>
            else null
        }
    })
}
