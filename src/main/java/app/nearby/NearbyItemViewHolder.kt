/*
 * Binds one nearby list row. An airport item fills the title, IATA code and image and makes the
 * row clickable. The placeholder keeps the layout but hides its text and icon and drops the click
 * listener. The image target kept from binding has its request cleared when the holder is
 * recycled.
 */
package app.nearby

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.list.PageElementViewHolder
import app.list.bindImage
import app.nearby.NearbyPageItem.NearbyAirportItemPage
import app.nearby.NearbyPageItem.PlaceholderItem
import com.bumptech.glide.request.target.ViewTarget
import com.rallazo.feature.nearby.R
import imageloader.GlideImageLoader
import imageloader.ImageLoader

class NearbyItemViewHolder(
    val containerView: View,
    private val onItemClick: ((NearbyPageItem) -> Unit)?
) : PageElementViewHolder<NearbyPageItem>(containerView) {

    private val image: ImageView = containerView.findViewById(R.id.image)
    private val iconView: ImageView = containerView.findViewById(R.id.icon)
    private val titleText: TextView = containerView.findViewById(R.id.name)
    private val subtitleText: TextView = containerView.findViewById(R.id.code)
    private val clickContainer = containerView.findViewById<ViewGroup>(R.id.root)
    private var imageTarget: ViewTarget<ImageView, Drawable>? = null
    /**
     * Builds the image loader handed to bindImage: a new GlideImageLoader from whatever context it
     * receives.
     */
    private var viewFactory: (Context) -> ImageLoader = { GlideImageLoader(it) }

    private fun bindAirport(model: NearbyAirportItemPage) {
        clickContainer.setOnClickListener {
            onItemClicked(model)
        }

        titleText.text = model.airport.displayName
        subtitleText.text = model.airport.iataCode
        imageTarget = image.bindImage(model.imageElement, viewFactory)

        // Visibility is set back explicitly because a recycled holder may last have shown a
        // placeholder, which left these views invisible.
        titleText.isVisible = true
        subtitleText.isVisible = true
        iconView.isVisible = true
    }

    private fun onItemClicked(model: NearbyAirportItemPage) {
        onItemClick?.invoke(model)
    }

    private fun hidePlaceholder() {
        // Invisible rather than gone, so the placeholder row keeps the same size as an airport
        // row.
        titleText.isInvisible = true
        subtitleText.isInvisible = true
        iconView.isInvisible = true
    }

    override fun bind(model: NearbyPageItem, position: Int, payloads: List<Any>) {
        if (model is NearbyAirportItemPage) {
            bindAirport(model)
        } else if (model is PlaceholderItem) {
            // Removes a listener left from an earlier airport binding, so a placeholder row
            // reports no click.
            clickContainer.setOnClickListener(null)
            hidePlaceholder()
        }
    }

    override fun onRecycled() {
        val r = imageTarget?.request
        r?.clear()
    }
}
