/*
 * Shows carousel images in a RecyclerView. One layout is inflated for every position, since no
 * view type is chosen per item. Each holder then picks how to fill the shared `IdRes.image` view
 * from the item's `kind`: 0 loads a network image, 4 sets a drawable resource, and 3 shows the
 * placeholder. `setItems` replaces the whole list and triggers a full rebind, and
 * `onBindViewHolder` passes each position's item to `bind`.
 */
package app.carousel2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallazo.app.views.LoadingImageView
import resources.DrawableRes
import resources.IdRes
import resources.LayoutRes

class CarouselAdapter : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    companion object {
        @JvmStatic
        val defaultPlaceholderRes = DrawableRes.carouselPlaceholder
    }

    /**
     * Owned by the adapter and changed only through `setItems`, which copies the elements in, so
     * later edits to the caller's list are not seen.
     */
    private val items: MutableList<CarouselItem> = mutableListOf()

    inner class CarouselViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        fun bind(item: CarouselItem) {
            // The casts below assume kind 0 is always a `NetworkImage` and kind 4 is always a
            // `ResourceImage`; any other class carrying those kinds fails the cast.
            when (item.kind) {
                0 -> {
                    bindNetworkImage(item as NetworkImage)
                }
                4 -> {
                    bindResource(item as ResourceImage)
                }
                3 -> {
                    bindLoading()
                }
                else -> {
                    // Any kind other than 0, 3 or 4 throws here, during `onBindViewHolder`.
                    throw UnsupportedOperationException(
                        "Unsupported carousel view type: ${item.kind}"
                    )
                }
            }
        }

        private fun bindLoading() {
            // The loading state ignores item data and always shows the shared placeholder
            // drawable.
            view.findViewById<LoadingImageView>(IdRes.image).setImageResource(defaultPlaceholderRes)
        }

        private fun bindResource(item: ResourceImage) {
            view.findViewById<LoadingImageView>(IdRes.image).setImageResource(item.drawableRes)
        }

        private fun bindNetworkImage(
            item: NetworkImage
        ) {
            // Placeholder, fallback and error drawables come from the item's request options, not
            // from this holder.
            view.findViewById<LoadingImageView>(IdRes.image).loadImage(
                item.simpleImage,
                options = item.toRequestOptions()
            )
        }
    }

    fun setItems(items: List<CarouselItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Every row is rebound because no diff is computed; an empty list clears the carousel.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {

        // `attachToRoot` is false because RecyclerView attaches the view itself; `parent` is
        // passed only so the layout params resolve.
        val carouselItemView = LayoutInflater.from(parent.context).inflate(
            LayoutRes.carouselItem,
            parent,
            false
        )

        return CarouselViewHolder(
            carouselItemView
        )
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        // we will assume that if a view type is unknown then it WILL throw an exception

        val carouselItem = items[position]

        holder.bind(carouselItem)
    }
}
