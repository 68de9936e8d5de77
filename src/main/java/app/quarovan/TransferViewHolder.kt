/*
 * Binds a TransferItem into a row: it shows title and caption from string resources, hides the
 * secondary image, starts a center-cropped image load and sends taps on the container to the click
 * listener with the bound position and model. The load's target is kept so onRecycled can clear
 * that request.
 */
package app.quarovan

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.list.PageElementViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import imageloader.GlideImageLoader
import imageloader.ImageLoader

class TransferViewHolder(
    val containerView: View,
    private val clickListener: ((Int, TransferItem) -> Unit)?
) : PageElementViewHolder<TransferItem>(containerView) {

    private val imageView: ImageView = containerView.findViewById(R.id.image)
    /**
     * Typed nullable, so a layout without this id leaves it null and the hide step is skipped.
     */
    private val secondaryImage: ImageView? = containerView.findViewById(R.id.secondary_image)
    private val titleView: TextView = containerView.findViewById(R.id.title)
    private val captionView: TextView = containerView.findViewById(R.id.caption)
    private val clickableGroup: ViewGroup = containerView.findViewById(R.id.container)
    private var imageTarget: ViewTarget<ImageView, Drawable>? = null
    /**
     * A new loader is created from the image view's context on each bind.
     */
    private var imageLoaderFactory: (Context) -> ImageLoader = { GlideImageLoader(it) }

    override fun bind(model: TransferItem, position: Int, payloads: List<Any>) {
        clickableGroup.setOnClickListener {
            clickListener?.invoke(position, model)
        }
        titleView.isVisible = true
        titleView.text = titleView.context?.getString(model.title)

        captionView.isVisible = true
        captionView.text = captionView.context?.getString(model.caption)

        secondaryImage?.isVisible = false

        imageTarget = imageLoaderFactory(imageView.context)
            .loadResId(model.image, imageView, RequestOptions().transform(CenterCrop()))
    }

    override fun onRecycled() {
        // Clearing the stored request stops a pending load from landing in a reused view.
        imageTarget?.request?.clear()
    }
}
