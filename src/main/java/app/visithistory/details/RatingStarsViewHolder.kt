/*
 * Shows a reviewed visit by passing the Dimensions model's height and width into the
 * RatingStarsView found under ViewIds.viewQuaternary. It also wires the button under
 * ViewIds.viewSecondary to the optional callback. An absent button is skipped, but the stars view
 * is cast without a null check, so the layout has to contain it.
 */
package app.visithistory.details

import android.view.View
import android.widget.Button
import app.list.PageElementViewHolder
import com.rallazo.widget.view.RatingStarsView
import resids.ViewIds

class RatingStarsViewHolder(
        val containerView: View,
        private val onRateClick: (() -> Unit)?
) : PageElementViewHolder<Dimensions>(containerView) {

    override fun bind(model: Dimensions, position: Int, payloads: List<Any>) {
        containerView.findViewById<Button>(ViewIds.viewSecondary)?.also { button ->
            if (onRateClick == null) {
                // With no callback the listener is cleared, so a tap on the button does nothing.
                button.setOnClickListener(null)
            } else {
                button.setOnClickListener(::onClick)
            }
        }
        (containerView.findViewById<View>(ViewIds.viewQuaternary) as RatingStarsView).setDimensions(RatingStarsView.Model(model.height, model.width))
    }

    private fun onClick(view: View) {
        onRateClick?.invoke()
    }

}
