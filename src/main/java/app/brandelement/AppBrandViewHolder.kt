/*
 * Binds an AppBrandPageElement to a container that holds an app logo image, a brand logo image and
 * a label. bind picks one of four displays depending on which of the logo resource and the URL are
 * present. When a URL is present, it starts an asynchronous Glide load, and that load's listener
 * later sets the label and brand image visibility. The target of the last load is kept so
 * onRecycled can clear its request.
 */
package app.brandelement

import android.graphics.drawable.Drawable
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.rallazo.app.ResourceIds
import com.rallazo3.R
import app.list.PageElementViewHolder
import kotlin.math.roundToInt

/**
 * Shows the app logo and, when available, a brand logo loaded from a URL.
 */
class AppBrandViewHolder(val containerView: View) : PageElementViewHolder<AppBrandPageElement>(containerView) {

    /**
     * Target of the most recent Glide load; it stays null until a URL has been loaded.
     */
    private var imageTarget: ViewTarget<ImageView, Drawable>? = null
    /**
     * Creates the Glide RequestManager from the view's context; loadImage calls it on every load.
     */
    private var requestManagerProvider: (context: Context) -> RequestManager = { Glide.with(it) }

    override fun bind(model: AppBrandPageElement, position: Int, payloads: List<Any>) {
        val logoResId = model.appLogo
        val logoUrl = model.brandLogoUrl
        // An empty URL counts as absent. With neither a logo nor a URL, the whole container is
        // hidden.
        when {
            // Both set: the app logo shows at once as a placeholder, and the label is left
            // untouched until the load finishes. On success the label is shown; on failure it is
            // hidden.
            logoResId != null && !logoUrl.isNullOrEmpty() -> {
                showRoot()

                showPlaceholder(logoResId)
                // The non-null assertion holds because isNullOrEmpty was false in the condition
                // above.
                loadImage(logoUrl!!, true)
            }
            // URL only: the logo and label are hidden before loading, and the label stays hidden
            // whatever the result.
            !logoUrl.isNullOrEmpty() -> {
                showRoot()

                hideLabelView()
                hidePlaceholder()
                loadImage(logoUrl!!, false)
            }
            // Logo only: no load is started, so the brand image is hidden directly here rather
            // than by the listener.
            logoResId != null -> {
                showRoot()

                hideLabelView()
                hideBrandImage()
                showPlaceholder(logoResId)
            }
            else -> hideRoot()
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        // Clears the last Glide request so a late result is not applied to a reused view.
        imageTarget?.request?.clear()
    }

    /**
     * Fit-centers the image and asks Glide to decode at the brand logo size. getDimension returns
     * pixels as a float, so a value of 47.6 becomes 48.
     */
    private fun buildRequestOptions(): RequestOptions {
        val resources = containerView.context.resources
        return RequestOptions()
            .fitCenter()
            .override(
                resources.getDimension(R.dimen.brand_logo_width).roundToInt(),
                resources.getDimension(R.dimen.brand_logo_height).roundToInt())
    }

    private fun loadImage(logoUrl: String, containsLabel: Boolean) {
        // The view is looked up on every load; the cast throws if the brandLogo view is not an
        // ImageView.
        val imageView = containerView.findViewById<View>(ResourceIds.brandLogo) as ImageView
        val context = containerView.context
        // Keeps the returned target for onRecycled. The listener sets the label and image
        // visibility once the load ends.
        imageTarget = requestManagerProvider(context).load(logoUrl).apply(buildRequestOptions())
            .listener(ImageLoadListener(containsLabel))
            .into(imageView)
    }

    private fun showPlaceholder(logoResId: Int) {
        val placeholder = containerView.findViewById<View>(ResourceIds.appLogo) as ImageView
        placeholder.visibility = View.VISIBLE
        placeholder.setImageResource(logoResId)
    }

    private fun hidePlaceholder() {
        val placeholder = containerView.findViewById<View>(ResourceIds.appLogo) as ImageView
        placeholder.visibility = View.GONE
    }

    private fun hideBrandImage() {
        val imageView = containerView.findViewById<View>(ResourceIds.brandLogo) as ImageView
        imageView.visibility = View.GONE
    }

    private fun hideLabelView() {
        containerView.findViewById<View>(ResourceIds.brandLabel).visibility = View.GONE
    }

    private fun hideRoot() {
        containerView.visibility = View.GONE
    }

    private fun showBrandImage() {
        val imageView = containerView.findViewById<View>(ResourceIds.brandLogo) as ImageView
        imageView.visibility = View.VISIBLE
    }

    private fun showLabelView() {
        containerView.findViewById<View>(ResourceIds.brandLabel).visibility = View.VISIBLE
    }

    private fun showRoot() {
        containerView.visibility = View.VISIBLE
    }

    /**
     * Both callbacks return false, so Glide still performs its default handling, such as setting
     * the drawable on the target.
     */
    private inner class ImageLoadListener internal constructor(private val containsLabel: Boolean) : RequestListener<Drawable> {

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                                     isFirstResource: Boolean): Boolean {
            if (containsLabel) {
                showLabelView()
            } else {
                hideLabelView()
            }
            // The brand image becomes visible only once a resource is ready.
            showBrandImage()

            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean)
            : Boolean {
            // On failure the brand image and label are both hidden, leaving the app logo if bind
            // showed it.
            hideBrandImage()
            hideLabelView()
            return false
        }
    }
}
