/*
 * Fills the empty-state layout with a logo, a title and optional info text, all taken from
 * resource ids.
 */
package app.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import res.IdRes

class EmptyStateViewHolder(val containerView: View) :
    PageElementViewHolder<EmptyStatePageElement>(containerView) {

    override fun bind(model: EmptyStatePageElement, position: Int, payloads: List<Any>) {
        containerView.findViewById<ImageView>(IdRes.emptyStateLogo)
            .setImageResource(model.emptyStateLogo)
        containerView.findViewById<TextView>(IdRes.emptyStateTitle)
            .setText(model.titleTextId)

        // Visibility is set on both branches, so a recycled view that showed info text hides it
        // again when the new model has none.
        if (null != model.infoTextId) {
            containerView.findViewById<TextView>(IdRes.emptyStateInfo).visibility = View.VISIBLE
            containerView.findViewById<TextView>(IdRes.emptyStateInfo).setText(model.infoTextId)
        } else {
            containerView.findViewById<TextView>(IdRes.emptyStateInfo).visibility = View.GONE
        }
    }
}
