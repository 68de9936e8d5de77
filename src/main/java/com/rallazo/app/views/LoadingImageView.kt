/*
 * A custom frame that inflates its own image and spinner children once XML inflation finishes,
 * then shows the spinner while a URL loads and hides it when loading succeeds or fails. Its
 * lateinit fields are set only in onFinishInflate, so loadImage and setImageResource throw if
 * called on a view not inflated from XML.
 */
package com.rallazo.app.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import imageloader.ImageListener
import imageloader.ImageLoader
import app.inventory.SimpleImage
import resources.R

class LoadingImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private lateinit var imageView: ImageView
  private lateinit var progressBar: ProgressBar
  private lateinit var imageLoader: ImageLoader

  override fun onFinishInflate() {
    super.onFinishInflate()
    inflate(context, R.layout.widget_image_loader, this)
    imageView = findViewById(R.id.image_item)
    progressBar = findViewById(R.id.image_loading)
    imageLoader = ImageLoader.Factory.create(context)
  }

  fun loadImage(image: SimpleImage, options: RequestOptions?) {
    progressBar.visibility = View.VISIBLE
    imageView.visibility = View.VISIBLE
    imageView.contentDescription = image.contentDescription
    imageLoader.loadUrlWithListener(image.url, imageView, options,
      object : ImageListener {
        // Only the spinner is hidden on failure; the image view stays visible with whatever it
        // already held.
        override fun handleLoadFailed(): Boolean {
          progressBar.visibility = View.GONE
          return true
        }

        override fun handleResourceReady(
          resource: Drawable,
          target: Target<Drawable>
        ): Boolean {
          progressBar.visibility = View.GONE
          // Hands the drawable to the target directly, with no transition.
          target.onResourceReady(resource, null)
          return false
        }
      })
  }

  /**
   * Shows a local resource at once and hides any spinner left visible by loadImage.
   */
  fun setImageResource(resId: Int) {
    progressBar.visibility = View.GONE
    imageView.setImageResource(resId)
  }
}
