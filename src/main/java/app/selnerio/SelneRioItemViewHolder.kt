/*
 * Binds one carousel item to its card. It loads the drawable into the image view, sets the title
 * text and routes card clicks to the listener, looking each view up by id on every bind.
 */
package app.selnerio

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.R
import app.list.PageElementViewHolder
import imageloader.GlideImageLoader
import imageloader.ImageLoader

class SelneRioItemViewHolder(
    private val containerView: View,
    private val clickListener: ((SelneRioItem) -> Unit)?
) : PageElementViewHolder<SelneRioItem>(containerView) {

    /**
     * Creates a new Glide-backed loader from the view's context on each bind.
     */
    private var imageViewFactory: (Context) -> ImageLoader = { GlideImageLoader(it) }

    override fun bind(
        model: SelneRioItem,
        position: Int,
        payloads: List<Any>
    ) {
        super.bind(model, position, payloads)

        model.image?.also { pageElement ->
            imageViewFactory(containerView.context).loadResId(
                pageElement.drawableRes,
                containerView.findViewById<ImageView>(R.id.image),
                null
            )
        }
        model.imageTitle?.also { imageTitle ->
            containerView.findViewById<TextView>(R.id.image_title).text = containerView.context.getString(
                imageTitle
            )
        }

        // The click listener is set again on each bind, so a recycled card reports its current
        // model. With a null listener, clicks do nothing.
        with(containerView.findViewById<CardView>(R.id.card) as CardView) {
            setOnClickListener {
                clickListener?.invoke(model)
            }
        }
    }
}
