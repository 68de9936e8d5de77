/*
 * Binds one carousel item. It loads the item's image into the image view with Glide and FitCenter
 * scaling, sets the title and subtitle texts, and makes the card pass the bound model to the
 * optional click callback.
 */
package app.homepage

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.inventory.navigation.R
import app.list.PageElementViewHolder
import app.list.bindImage
import com.bumptech.glide.load.resource.bitmap.FitCenter
import imageloader.GlideImageLoader

internal class CarouselItemViewHolder(private val containerView: View, private val onClick: ((ICAHomepageCarouselItemPageElement) -> Unit)?) :
    PageElementViewHolder<ICAHomepageCarouselItemPageElement>(containerView) {
    override fun bind(model: ICAHomepageCarouselItemPageElement, position: Int, payloads: List<Any>) {
        super.bind(model, position, payloads)
        // The views are looked up again on every bind rather than cached in the holder.
        val imageView = containerView.findViewById<ImageView>(R.id.image)
        val imageOptions = FitCenter()

        imageView.bindImage(model.image, CarouselIconFactory, imageOptions)
        containerView.findViewById<TextView>(R.id.carouselItemTitleTextView).text = model.imageTitle
        containerView.findViewById<TextView>(R.id.carouselItemSubtitleTextView).text = model.imageSubtitle
        // The listener is replaced on every bind, so a recycled holder reports the model it
        // currently shows. A null callback makes clicks do nothing.
        containerView.findViewById<CardView>(R.id.carouselItemCardView).setOnClickListener { onClick?.invoke(model) }
    }

    /**
     * Creates a new GlideImageLoader each time it is invoked.
     */
    private object CarouselIconFactory : (Context) -> GlideImageLoader {
        override fun invoke(context: Context): GlideImageLoader = GlideImageLoader(context)
    }
}
