/*
 * Registers one list adapter that draws every TransferItem with a layout picked from the item
 * count. The layout id also serves as the view type: getViewType hands it out for transfer items,
 * and createViewHolder recognises it, resizes the image when there are several items and builds a
 * TransferViewHolder wired to the click listener.
 */
package app.quarovan

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder

/**
 * Same test as isMoreThanOne: 2 is true, while 1 and 0 are false.
 */
fun Int.isMultiItem(): Boolean = isMoreThanOne()

private fun Int.isMoreThanOne(): Boolean = this > 1

fun CompositeHolderFactory.registerDelegate(
    count: Int,
    clickListener: ((Int, TransferItem) -> Unit)?
) {
    // Fixed once per registration, e.g. count 3 picks item_travel_service_multiple and count 1
    // picks item_travel_service.
    val itemViewType = if (count.isMoreThanOne()) R.layout.item_travel_service_multiple else R.layout.item_travel_service

    val adapter = object : PageElementAdapter2 {
        // Any other element type gets null, so this adapter never claims it.
        override fun getViewType(item: PageElement): Int? = when (item) {
            is TransferItem -> itemViewType
            else -> null
        }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            viewType: Int
        ): PageElementViewHolder<Model>? = when (viewType) {
            // Resizing happens before the holder is built, so the holder's image view already has
            // the list size.
            itemViewType -> {
                configureImageView(parent)
                TransferViewHolder(
                    parent,
                    clickListener
                )
            }
            else -> null
        } as PageElementViewHolder<Model>?

        // With several items the image is shrunk to the dimensions meant for a list of them
        private fun configureImageView(view: View) {
            val image = view.findViewById<ImageView>(R.id.image)
            view.context
                .resources
                .apply {
                    if (count.isMultiItem()) {
                        image.layoutParams = (image
                            .layoutParams as ViewGroup.LayoutParams)
                            .apply {
                                width = getDimensionPixelOffset(R.dimen.travel_service_image_width)
                                height = getDimensionPixelOffset(R.dimen.travel_service_image_height)
                            }
                    }
                }
        }
    }
    addHolderFactory(adapter)
}
