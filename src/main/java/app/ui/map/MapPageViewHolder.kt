/*
 * Fills a map row from a MapPageElement, setting or hiding the title, body and call-to-action
 * text, and wiring the call-to-action click to onItemClick. Views are looked up by id on each
 * bind, and any that are absent are skipped.
 */
package app.ui.map

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.list.PageElementViewHolder
import com.rallazo.app.ResourceIds
import kotlinx.android.extensions.LayoutContainer

class MapPageViewHolder(
    override val containerView: View,
    private val onItemClick: ((MapPageElement) -> Unit)?,
) : PageElementViewHolder<MapPageElement>(containerView), LayoutContainer {

    override fun bind(model: MapPageElement, position: Int, payloads: List<Any>) {
        containerView.findViewById<TextView>(ResourceIds.title)?.let {
            it.setTextOrHide(model.title)
        }

        containerView.findViewById<TextView>(ResourceIds.body)?.let {
            it.setTextOrHide(model.body)
        }

        bindCallToAction(model)
    }

    private fun bindCallToAction(model: MapPageElement) {
        containerView.findViewById<TextView>(ResourceIds.callToAction)?.let {
            it.setTextOrHide(model.callToActionTitle)
        }

        // Clears the listener when there is no title, since a recycled view may still hold one
        // from an earlier element; a blank but non-null title still gets a listener even though
        // its view is hidden.
        if (model.callToActionTitle == null) {
            containerView.findViewById<TextView>(ResourceIds.callToAction)?.setOnClickListener(null)
        } else {
            containerView.findViewById<TextView>(ResourceIds.callToAction)?.setOnClickListener { onCallToActionClicked(model, it) }
        }
    }

    private fun onCallToActionClicked(model: MapPageElement, view: View) {
        onItemClick?.invoke(model)
    }

    /**
     * Treats null, empty and whitespace-only text alike: "  " clears the text and hides the view,
     * while "Gate" shows it.
     */
    private fun TextView.setTextOrHide(text: CharSequence?) {
        if (text == null || text.isBlank()) {
            this.text = null
            this.isVisible = false
        } else {
            this.text = text
            this.isVisible = true
        }
    }
}
