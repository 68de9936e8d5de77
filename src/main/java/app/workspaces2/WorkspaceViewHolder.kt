/*
 * Shows a WorkspaceItem in a card with its title, description and a center-cropped image, and
 * clears the image request when the holder is recycled. bind sets the click listener, texts and
 * visibility, then keeps the ViewTarget returned by the image loader in imageTarget. onRecycled
 * reads that field, so there is only a request to clear after bind has run at least once.
 */
package app.workspaces2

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
import imageloader.GlideImageLoader
import imageloader.ImageLoader
import workspaces.R

class WorkspaceViewHolder(
    val containerView: View,
    private val onItemClick: ((Int, WorkspaceItem) -> Unit)?
) : PageElementViewHolder<WorkspaceItem>(containerView) {

    private val image = containerView.findViewById<ImageView>(R.id.workspace_image)
    private val secondaryImage = containerView.findViewById<ImageView>(R.id.workspace_secondary_image)
    private val titleText = containerView.findViewById<TextView>(R.id.workspace_title)
    private val subtitleText = containerView.findViewById<TextView>(R.id.workspace_description)
    private val card = containerView.findViewById<CardView>(R.id.workspace_card)
    /**
     * Null until the first bind; each bind overwrites it with the newest target.
     */
    private var imageTarget: ViewTarget<ImageView, Drawable>? = null
    /**
     * Invoked on every bind, so each bind gets a new GlideImageLoader for the image view's
     * context.
     */
    private var imageFactory: (Context) -> ImageLoader = { GlideImageLoader(it) }

    override fun bind(model: WorkspaceItem, position: Int, payloads: List<Any>) {
        // The listener captures this bind's position and model, so a click reports the values from
        // the latest bind.
        card.setOnClickListener { onItemClick?.invoke(position, model) }

        titleText.text = titleText.context?.getString(model.titleRes)
        titleText.visibility = View.VISIBLE
        subtitleText.text = subtitleText.context?.getString(model.descriptionRes)
        subtitleText.visibility = View.VISIBLE
        // Holders are reused, so visibility is set again on each bind; the secondary image is
        // always hidden.
        secondaryImage.visibility = View.GONE

        val ctx = image.context

        imageTarget = imageFactory(ctx)
            .loadResId(
                model.imageRes,
                image,
                RequestOptions()
                    .transform(CenterCrop())
            )
    }

    override fun onRecycled() {
        // Clear pending image target
        imageTarget?.request?.clear()
    }
}
