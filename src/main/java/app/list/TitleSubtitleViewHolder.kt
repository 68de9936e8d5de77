/*
 * Shows a SimpleItemPageElement's title and body in optional title and subtitle views and routes
 * row taps to onItemClick.
 */
package app.list

import android.view.View
import android.widget.TextView
import app.common.R
import kotlinx.android.extensions.LayoutContainer

class TitleSubtitleViewHolder(override val containerView: View, private val onItemClick: ((SimpleItemPageElement) -> Unit)?) : PageElementViewHolder<SimpleItemPageElement>(containerView), LayoutContainer {

    override fun bind(model: SimpleItemPageElement, position: Int, payloads: List<Any>) {
        containerView.findViewById<TextView?>(R.id.title)?.text = model.title
        containerView.findViewById<TextView?>(R.id.subtitle)?.text = model.body

        if (onItemClick == null) {
            containerView.setOnClickListener(null)
        } else {
            // The listener captures model, so it is set again on every bind to point at the
            // current item.
            containerView.setOnClickListener { onItemClick.invoke(model) }
        }
    }
}
