/*
 * Binds a text-and-image element by forwarding its two parts to separate child holders, with the
 * same position and payloads.
 */
package app.list

import android.view.View

/**
 * View holder to display a [TextImagePageElement].
 */
class TextImagePageViewHolder(
        containerView: View,
        private val textViewHolder: ClickableTextHolder,
        private val imageViewHolder: ImageItemViewHolder
) : PageElementViewHolder<TextImagePageElement>(containerView) {

    override fun bind(model: TextImagePageElement, position: Int, payloads: List<Any>) {
        textViewHolder.bind(model.textElement, position, payloads)
        imageViewHolder.bind(model.imageElement, position, payloads)
    }
}
