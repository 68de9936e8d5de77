/*
 * Binds one carousel page element into a card: its image, its label text, its bookmark checkbox
 * and a nested RecyclerView of its body items. Clicks on the card, on the root view or on any
 * nested item all report the carousel and its position through onItemClick. Bookmark clicks go to
 * onBookmarkToggle. HeightMeasurer keeps the tallest measured height of the nested list, and each
 * bind applies it once it is known. onRecycled clears the image request kept from the last bind.
 */
package app.carousel3

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.PageElementAdapter
import app.list.PageElementViewHolder
import app.list.addLayoutItem
import app.list.bindImage
import app.list.buildHolderFactory
import com.bumptech.glide.request.target.ViewTarget
import com.rallazo.widget.button.ConsolidationFavouriteCheckbox
import imageloader.GlideImageLoader
import imageloader.ImageLoader
import kotlinx.android.extensions.LayoutContainer
import res.IdRes
import res.ItemTypes

/**
 * A view holder for bindings a carousel element. The [onItemClick] will be fired for a click within
 * any of the nested items, or the carousel itself.
 */
class CarouselViewHolder(override val containerView: View,
						 private val onItemClick: ((CarouselPageElement, Int) -> Unit)?,
						 private val onBookmarkToggle: ((CarouselPageElement, Int, Boolean) -> Unit)?
) : PageElementViewHolder<CarouselPageElement>(containerView), LayoutContainer {

	/**
	 * A single adapter is reused by every bind of this holder and by the height measuring pass.
	 */
	private var adapter = PageElementAdapter()

	private val recyclerView = containerView.findViewById<RecyclerView>(IdRes.carouselItems)

	/**
	 * Creates the image loader for the given context.
	 */
	private var imageLoader: (Context) -> ImageLoader = { GlideImageLoader(it) }

	/**
	 * Kept from the last bind so that onRecycled can clear its request.
	 */
	private var imageTarget: ViewTarget<ImageView, Drawable>? = null

	/**
	 * Measures the carousel items so the recyclerView is tall enough to fit the largest item.
	 */
	private val heightMeasurer = HeightMeasurer()

	/**
	 * Card clicks and root clicks report the same carousel and position.
	 */
	private fun onCardClick(carousel: CarouselPageElement, index: Int, view: View) {
		onItemClick?.invoke(carousel, index)
	}

	private fun onItemRootClick(carousel: CarouselPageElement, index: Int, view: View) {
		onItemClick?.invoke(carousel, index)
	}

	private fun ConsolidationFavouriteCheckbox.setBookmarkControl(carousel: CarouselPageElement,
							 index: Int
	) {
		// A null state hides the checkbox. A Boolean shows it with that checked state.
		val bookmarkState = carousel.isBookmarked

		if (bookmarkState == null) {

			this.visibility = View.GONE

		} else {

			this.visibility = View.VISIBLE

			this.isChecked = bookmarkState

			// The listener is replaced on each bind, so it captures the current model and
			// position.
			this.setOnClickListener {

				// Set the new state immediately
				this.toggle()

				// The toggle runs first, so the callback gets the new state: an unchecked box
				// reports true.
				onBookmarkToggle?.invoke(carousel, index, this.isChecked)
			}
		}
	}

	override fun bind(model: CarouselPageElement, position: Int, payloads: List<Any>) {

		imageTarget = containerView
				.findViewById<ImageView>(IdRes.carouselImage)
				?.bindImage(
						model.image, imageLoader
				)

		bindItems(model, position)

		// Before any positive measurement, maxHeight is 0 and the list's layout height is left
		// alone.
		heightMeasurer.applyMeasuredHeight()

		containerView
				.findViewById<TextView>(IdRes.carouselText)
				?.bindTextOrHide(
						model.imageLabel
				)

		containerView
				.findViewById<ConsolidationFavouriteCheckbox>(IdRes.carouselBookmark)
				?.setBookmarkControl(
						model, position
				)

		containerView
				.findViewById<CardView>(IdRes.carouselCard)
				?.setOnClickListener {
					onCardClick(
							model, position, it
					)
				}

		containerView.setOnClickListener {
			onItemRootClick(
					model, position, it
			)
		}
	}

	/**
	 * Null body entries are dropped first. A non-empty body sets the layout manager, adapter and
	 * factory on every call. An empty body sets an empty list, which clears the items from the
	 * previous bind.
	 */
	private fun bindItems(clc: CarouselPageElement, index: Int) {
		clc.body
				.let { it.filterNotNull() }
				.let { items ->

					items.takeIf { it.isNotEmpty() }
							?.let {

								recyclerView
										?.apply {
											layoutManager = LinearLayoutManager(context)
											adapter = this@CarouselViewHolder.adapter
										}

								// Each nested item's click reports the outer carousel and its
								// index, not the nested item's own position.
								adapter.factory = (

										buildHolderFactory {
											addLayoutItem(ItemTypes.carouselItem) {
												onItemClick?.invoke(clc, index)
											}
										}
								)

								adapter.items = it

								adapter.notifyDataSetChanged()
							}
							?: run {
								adapter.items = items
								adapter.notifyDataSetChanged()
							}
				}
	}

	private fun TextView.bindTextOrHide(charSequence: CharSequence?) {
		// Blank text that holds only whitespace also hides the view.
		if (charSequence.isNullOrBlank()) {
			this.visibility = View.GONE
		} else {
			this.visibility = View.VISIBLE
			this.text = charSequence
		}
	}

	override fun onRecycled() {
		imageTarget?.request?.clear()
	}

	private inner class HeightMeasurer {

		/**
		 * A value of 0 means no positive height has been measured yet.
		 */
		private var maxHeight = 0

		/**
		 * Measures the recycler view with the display width as its upper bound.
		 */
		private fun measureRecyclerView() {
			// The width is capped at the display width and the height is left free, so the list
			// reports its full content height.
			recyclerView?.measure(

					View.MeasureSpec.makeMeasureSpec(
							containerView.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST
					),
					// Unconstrained height
					View.MeasureSpec.makeMeasureSpec(
							0, View.MeasureSpec.UNSPECIFIED
					)
			)
		}

		/**
		 * Sequentially binds each item within the carousel and determines a new maximum height
		 */
		fun bindAndMeasure(carouselItems: List<CarouselPageElement>) {

			// Once any positive height has been recorded, later calls do nothing. If every
			// measurement returns 0, the pass repeats on the next call.
			if (maxHeight == 0) {
				// Only perform this if we have not yet initially set a height
				carouselItems.forEachIndexed { index, carouselItem ->

					bindItems(carouselItem, index)

					measureRecyclerView()

					// Each item is rebound into this holder's list before it is measured. For
					// example, heights of 120, 180 and 150 leave maxHeight at 180.
					recyclerView?.measuredHeight?.let { height ->
						if (height > maxHeight) {
							maxHeight = height
						}
					}
				}
			}
		}

		/**
		 * Applies the [maxHeight] measured during binding of the carousel items
		 */
		fun applyMeasuredHeight() {
			// A height of zero is skipped, so an unmeasured list keeps its own layout height.
			if (maxHeight > 0) {
				recyclerView?.layoutParams?.height = maxHeight
			}
		}

        fun isCarouselItemType(type: Int): Boolean = (type == ItemTypes.carousel)

	}

	override fun onPostBind(parent: ViewGroup, position: Int, listItems: List<CarouselPageElement>) {
		// The position is passed to the item type check, and only a match starts the measuring
		// pass over listItems.
		if (heightMeasurer.isCarouselItemType(position)) {
			heightMeasurer.bindAndMeasure(listItems)
		}
	}
}
