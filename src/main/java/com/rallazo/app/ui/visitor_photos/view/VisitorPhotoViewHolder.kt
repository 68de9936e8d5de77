/*
 * Shows one visitor photo in a grid cell. bind loads the image's original URL into the cell's
 * ImageView through the shared image loader and wires the cell's click to the given callback. A
 * progress bar stays visible until loading succeeds or fails, and is then hidden. With a null
 * image nothing is loaded and only the progress bar is hidden.
 */
package com.rallazo.app.ui.visitor_photos.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.rallazo.app.ResourceIds
import com.rallazo3.R
import imageloader.ImageListener
import imageloader.ImageLoader
import app.inventory.UserGeneratedImage

class VisitorPhotoViewHolder(
    val containerView: View,
    private val imageLoader: ImageLoader,
) : RecyclerView.ViewHolder(containerView) {

    fun bind(userGeneratedImage: UserGeneratedImage?, onClickListener: (image: UserGeneratedImage) -> Unit) {
        if (userGeneratedImage != null) {
            val imageUrl = userGeneratedImage.original.toString()
            loadImage(imageUrl)
            // The listener is set again on each bind and replaces the one from the holder's
            // previous item, so a recycled cell reports the image it shows now.
            containerView.setOnClickListener { onClickListener.invoke(userGeneratedImage) }
        } else {
            containerView.findViewById<ProgressBar>(ResourceIds.progressBar).visibility = View.GONE
        }
    }

    /**
     * Center-crops the picture to fill the view, then rounds its corners by 10. The same drawable
     * is shown while loading and when the load fails.
     */
    private fun buildRequestOptions(): RequestOptions =
        RequestOptions()
            .transforms(
                CenterCrop(),
                RoundedCorners(10)
            )
            .placeholder(R.drawable.error_placeholder_crossed_camera_lounge_details)
            .error(R.drawable.error_placeholder_crossed_camera_lounge_details)

    private fun loadImage(imageUrl: String?) {
        // Lookups run inside this item's view, so each holder finds its own image and progress
        // bar.
        with(containerView) {
            // The progress bar is looked up once and hidden when loading ends either way
            val progressBar = findViewById<ProgressBar>(ResourceIds.progressBar)
            imageLoader.loadUrlWithListener(
                imageUrl,
                findViewById<ImageView>(ResourceIds.image),
                buildRequestOptions(),
                object : ImageListener {
                    override fun handleResourceReady(resource: Drawable, target: Target<Drawable>): Boolean {
                        progressBar.visibility = View.GONE
                        return false
                    }

                    override fun handleLoadFailed(): Boolean {
                        progressBar.visibility = View.GONE
                        return false
                    }
                }
            )
        }
    }
}
