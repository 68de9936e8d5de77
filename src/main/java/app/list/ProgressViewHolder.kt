/*
 * Binds a ProgressPageElement by switching the layout's progress bar between indeterminate and
 * determinate mode.
 */
package app.list

import android.view.View
import android.widget.ProgressBar
import res.IdRes

class ProgressViewHolder(val containerView: View) : PageElementViewHolder<ProgressPageElement>(containerView) {

    override fun bind(model: ProgressPageElement, position: Int, payloads: List<Any>) {
        containerView.findViewById<ProgressBar>(IdRes.progressBar)
            .isIndeterminate = model.isIndeterminate
    }
}
