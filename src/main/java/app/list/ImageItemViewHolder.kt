/*
 * Binds a TextPageElement2 to an image row: the image is loaded through an ImageLoader built by
 * imageFactory, and the returned Glide target is kept so onRecycled can clear its request when the
 * holder is reused.
 */
package app.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.ViewTarget
import imageloader.GlideImageLoader
import imageloader.ImageLoader
import kotlinx.android.extensions.LayoutContainer

class ImageItemViewHolder(
    override val containerView: View,
    private val onItemClick: ((TextPageElement2) -> Unit)?
) : PageElementViewHolder<TextPageElement2>(containerView), LayoutContainer {

    private var imageFactory: (Context) -> ImageLoader = { GlideImageLoader(it) }

    private val imageView = containerView.findViewById<ImageView>(android.R.id.icon)
    /**
     * Set on each bind; it is null before the first bind, so onRecycled does nothing then.
     */
    private var imageTarget: ViewTarget<ImageView, Drawable>? = null

    override fun bind(model: TextPageElement2, position: Int, payloads: List<Any>) {
        imageTarget = imageView.bindImage(model, imageFactory)
        onItemClick?.let { containerView.setOnClickListener { onItemClick.invoke(model) } }
    }

    override fun onRecycled() {
        imageTarget?.request?.clear()
    }

}
