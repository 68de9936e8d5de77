package ui.svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * A [RequestListener] which uses an [ImageViewTarget] to listen for when a resource
 * is loaded and then, ensures that the View is using software rendering if the
 * resource is an [PictureDrawable].
 */
class SvgLayerTypeListener : RequestListener<PictureDrawable> {
    override fun onResourceReady(
        drawable: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Throws ClassCastException unless the target is an ImageViewTarget on an ImageView, so
        // this listener only suits such targets.
        val view = (target as ImageViewTarget<*>).view as ImageView
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Returning false on either path leaves Glide to set the resource or error drawable
        // itself.
        return false // Leave Glide to actually handle setting the drawable
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        val view = (target as ImageViewTarget<*>).view as ImageView
        // Resets the layer type so a view reused after an SVG load does not stay
        // software-rendered.
        view.setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }
}
