/*
 * Binds the app:image layout attribute by setting an ImageView's drawable resource.
 */
package app.config

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("app:image")
fun setImage(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}
