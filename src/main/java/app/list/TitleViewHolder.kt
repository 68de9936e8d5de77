/*
 * Binds an ErrorStatePageElement's title and subtitle text resources into the layout's title and
 * subtitle views.
 */
package app.list

import android.view.View
import android.widget.TextView
import res.IdRes

class TitleViewHolder(val containerView: View) : PageElementViewHolder<ErrorStatePageElement>(containerView) {

    override fun bind(model: ErrorStatePageElement, position: Int, payloads: List<Any>) {
        containerView.findViewById<TextView>(IdRes.title).setText(model.titleTextId)
        containerView.findViewById<TextView>(IdRes.subtitle).setText(model.subtitleTextId)
    }
}
