/*
 * Shows or hides the issuer and network images of a card. Each container view first makes sure its
 * parent has a layout transition. It is then hidden at once when its URL is null or blank;
 * otherwise Glide loads the URL as a PictureDrawable into the view's child image view. The load's
 * listener hides the container on failure and shows it on success. If the image came from the
 * memory cache and no layout change is running, the parent's transition is removed first. The
 * optional callback runs once for each image that loads, so zero, one or two times per bind.
 */
package com.rallazo.app.ui.dmc

import android.animation.LayoutTransition
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.rallazo.app.R
import com.bumptech.glide.Glide
import ui.svg.SvgLayerTypeListener
import app.inventory.DalraVanImages

internal object DalraVanImageBinder {

    fun bindDalraVanImages(
        issuerView: View,
        networkView: View,
        dalraVanImages: DalraVanImages,
        onCoBrandImageLoadedSuccessfully: (() -> Unit)? = null
    ) {
        // The two loads run on their own, neither waits for the other, and the callback can come
        // from either one first.
        issuerView.loadImageInto(dalraVanImages.issuerImageUrl, onCoBrandImageLoadedSuccessfully)
        networkView.loadImageInto(dalraVanImages.networkImageUrl, onCoBrandImageLoadedSuccessfully)
    }

    private fun View.loadImageInto(
        imageUrl: String?,
        onCoBrandImageLoadedSuccessfully: (() -> Unit)?
    ) {
        // Make sure the parent animates the visibility change of this view.
        val transitionHolder = parent as? ViewGroup
        if (transitionHolder?.layoutTransition == null) {
            // A transition is added only when the parent is a ViewGroup that has none, so an
            // existing transition is kept.
            transitionHolder?.layoutTransition = LayoutTransition()
        }
        // Blank covers empty and whitespace-only strings, and no request is started for them.
        if (imageUrl == null || imageUrl.isBlank()) {
            visibility = View.GONE
        } else {
            val callback = object : RequestListener<PictureDrawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<PictureDrawable>, isFirstResource: Boolean): Boolean {
                    visibility = View.GONE
                    // Returning false lets Glide carry on with its normal failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(resource: PictureDrawable, model: Any, target: Target<PictureDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // A running transition is left alone.
                    if (transitionHolder?.layoutTransition?.isChangingLayout != true) {
                        // Images from the memory cache appear at once, so no transition is used for them.
                        if (dataSource == DataSource.MEMORY_CACHE) {
                            transitionHolder?.layoutTransition = null
                        }
                    }
                    // The view is only shown once its image is available.
                    visibility = View.VISIBLE
                    onCoBrandImageLoadedSuccessfully?.invoke()
                    // Returning false lets Glide still set the drawable on the image view.
                    return false
                }
            }
            // The image goes into the child with this id, not into the receiver view, so each
            // container passed in must hold such a child.
            Glide.with(findViewById<ImageView>(R.id.dmc_co_brand_image))
                .`as`(PictureDrawable::class.java)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .load(imageUrl)
                .listener(SvgLayerTypeListener())
                .addListener(callback)
                .into(findViewById<ImageView>(R.id.dmc_co_brand_image))
        }
    }
}
