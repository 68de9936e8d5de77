/*
 * Registers carousel item holder factories that map CarouselPageElement to a view type and size
 * the item's image box when each holder is created. registerCarouselItem applies the
 * CarouselImageSize given by the owning section. registerCarouselImageRatio sets a fixed container
 * height and a 16:9 image instead. Sizing runs once in createViewHolder on the view that becomes
 * the holder's view, not on each bind.
 */
package app.carousel3

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.common.IdRes
import app.common.ItemTypes
import app.list.CompositeHolderFactory
import app.list.PageElement
import app.list.PageElementAdapter2
import app.list.PageElementViewHolder
import app.resources.ResourceUtils

fun CompositeHolderFactory.registerCarouselItem(
    carouselImageSize: CarouselImageSize,
    onItemClick: ((CarouselPageElement, Int) -> Unit)?,
    onBookmarkToggle: ((CarouselPageElement, Int, Boolean) -> Unit)?,
) {
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            return when (item) {
                is CarouselPageElement -> ItemTypes.CAROUSEL_ITEM
                else -> null
            }
        }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            viewType: Int
        ): PageElementViewHolder<Model>? {
            // Other view types return null without touching the view.
            if (viewType != ItemTypes.CAROUSEL_ITEM) {
                return null
            }

            // The view passed in is resized and then handed to CarouselViewHolder, so the sizing
            // stays for every item that holder later binds.
            applyImageSize(carouselImageSize, parent)

            return CarouselViewHolder(parent, onItemClick, onBookmarkToggle) as PageElementViewHolder<Model>
        }
    })
}

fun CompositeHolderFactory.registerCarouselImageRatio(
    onItemClick: ((CarouselPageElement, Int) -> Unit)? = null,
    onBookmarkToggle: ((CarouselPageElement, Int, Boolean) -> Unit)? = null,
) {
    addHolderFactory(object : PageElementAdapter2 {
        override fun getViewType(item: PageElement): Int? {
            // This claims the same element class as registerCarouselItem but under a separate view
            // type.
            return when (item) {
                is CarouselPageElement -> ItemTypes.CAROUSEL_IMAGE_RATIO
                else -> null
            }
        }

        override fun <Model : PageElement> createViewHolder(
            parent: View,
            viewType: Int
        ): PageElementViewHolder<Model>? {
            if (viewType != ItemTypes.CAROUSEL_IMAGE_RATIO) {
                return null
            }

            applyImageRatio(parent)

            return CarouselViewHolder(parent, onItemClick, onBookmarkToggle) as PageElementViewHolder<Model>
        }
    })
}

private fun applyImageSize(carouselImageSize: CarouselImageSize, view: View) {
    val resources = view.context.resources
    when (carouselImageSize) {
        is CarouselImageSize.SquareImageSize -> {
            // For the square size, the item layout and item list stretch to the parent's width,
            // and the image container gets only a height, keeping its width.
            val titleBox = view.findViewById<ConstraintLayout>(IdRes.itemLayout)
            titleBox?.let {
                val lp = it.layoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = lp
            }

            val imageBox = view.findViewById<View>(IdRes.imageContainer)
            imageBox?.let {
                val lp = it.layoutParams
                // imageHeightDp is used as a dimension resource id and resolved to whole pixels.
                lp.height = resources.getDimensionPixelOffset(carouselImageSize.imageHeightDp)
                it.layoutParams = lp
            }

            val titleView = view.findViewById<RecyclerView>(IdRes.itemList)
            titleView?.let {
                val lp = it.layoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = lp
            }
        }

        // Every other size gets a fixed image width and height
        else -> {
            val imageBox = view.findViewById<View>(IdRes.imageContainer)
            imageBox?.let {
                val lp = it.layoutParams
                // Both values are dimension resource ids taken from the size and resolved to
                // pixels.
                lp.width = resources.getDimensionPixelOffset(carouselImageSize.imageWidthDp)
                lp.height = resources.getDimensionPixelOffset(carouselImageSize.imageHeightDp)
                it.layoutParams = lp
            }
        }
    }

}

private fun applyImageRatio(view: View) {
    val imageBox = view.findViewById<View>(IdRes.imageContainer)
    imageBox?.let {
        val context = view.context
        // 108 dp is converted to pixels and applied as the container's height.
        val carouselMaxWidth = ResourceUtils.dpToPx(108, context).toInt()
        it.layoutParams.height = carouselMaxWidth
    }

    view.findViewById<ImageView>(IdRes.itemImage)?.let { imageView ->
        val lp = imageView.layoutParams
        // The ratio settings apply only to ConstraintLayout params; with any other params the
        // image is left as is.
        if (lp is ConstraintLayout.LayoutParams) {
            imageView.background = null
            // Height 0 with the default spread behaviour makes the height follow constraints, and
            // "H 16:9" derives height from width, so 320 px wide gives 180 px tall.
            lp.height = 0
            lp.matchConstraintDefaultHeight = 0
            lp.dimensionRatio = "H 16:9"

            val parent = imageView.parent
            if (parent is ConstraintLayout) {
                val constraintLayout = parent as ConstraintLayout
                val constraintSet = ConstraintSet()
                // Cloning after the layout-param edits copies them into the set, so applyTo keeps
                // the ratio while adding the bottom link.
                constraintSet.clone(constraintLayout)
                // Pin the image's bottom to the parent's bottom
                constraintSet.connect(
                    imageView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                constraintSet.applyTo(constraintLayout)
            }
        }
    }
}
