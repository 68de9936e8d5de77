/*
 * Loads an element's image into an ImageView through the supplied ImageLoader and hides the view
 * when there is no element.
 */
package app.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import imageloader.ImageLoader

fun ImageView.bindImage(
    element: TextPageElement2?,
    imageLoader: (Context) -> ImageLoader,
    transformation: BitmapTransformation = CenterCrop()
): ViewTarget<ImageView, Drawable>? {
    // A null element hides the view, starts no load and returns null.
    return if (element == null) {
        visibility = View.GONE
        null
    } else {
        visibility = View.VISIBLE
        // The element's text is the URL, and its height is the drawable resource used for the
        // placeholder, fallback and error images.
        val options = RequestOptions()
            .transforms(transformation)
            .placeholder(element.height)
            .fallback(element.height)
            .error(element.height)

        imageLoader(context).loadUrl(
            element.text,
            this,
            options
        )
    }
}
