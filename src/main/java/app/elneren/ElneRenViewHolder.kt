/*
 * Shows an ElneRenItem as a clickable card. Bind wires the card click to the optional callback
 * with the current position and item. It also sets the title from its string resource, hides the
 * badge and starts loading the image resource center-cropped through an ImageLoader. The target
 * returned by the load is kept so that onRecycled can clear its request.
 */
package app.elneren

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.list.PageElementViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import dh.ViewIds
import imageloader.GlideImageLoader
import imageloader.ImageLoader
import kotlinx.android.extensions.LayoutContainer

class ElneRenViewHolder(
    override val containerView: View,
    private val onItemClick: ((Int, ElneRenItem) -> Unit)?
) : PageElementViewHolder<ElneRenItem>(containerView), LayoutContainer {
    private var imageTarget: ViewTarget<ImageView, Drawable>? = null
    /**
     * A fresh loader is built from the image view's context on every bind.
     */
    private var imageLoaderFactory: (Context) -> ImageLoader = { GlideImageLoader(it) }

    private val imageView: ImageView = containerView.findViewById(ViewIds.experienceImage)
    private val badgeView: ImageView = containerView.findViewById(ViewIds.experienceBadge)
    private val titleView: TextView = containerView.findViewById(ViewIds.experienceTitle)
    private val cardView: CardView = containerView.findViewById(ViewIds.experienceCard)

    override fun bind(
        model: ElneRenItem,
        position: Int,
        payloads: List<Any>
    ) {
        cardView.setOnClickListener {
            onCardClicked(position, model, it)
        }

        titleView.text = titleView.context?.getString(model.titleRes)
        titleView.visibility = View.VISIBLE
        badgeView.visibility = View.GONE

        imageTarget = imageLoaderFactory(imageView.context)
            .loadResId(
                model.imageRes,
                imageView,
                RequestOptions()
                    .transform(CenterCrop())
            )
    }

    private fun onCardClicked(position: Int, model: ElneRenItem, v: View) {
       onItemClick?.invoke(position, model)
    }

    override fun onRecycled() {
        // Clearing the pending Glide request keeps a late image from landing in the view after it
        // is reused for another item.
        imageTarget?.request?.clear()
    }
}
