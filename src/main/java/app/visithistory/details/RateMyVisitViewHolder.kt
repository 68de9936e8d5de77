/*
 * Binds a RateMyVisitPageElement to the button found under ViewIds.viewPrimary. The label,
 * background drawable and text appearance come from the model, and a tap forwards to the optional
 * callback. The button is looked up again on each bind, and if it is absent every step is skipped.
 */
package app.visithistory.details

import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import app.list.PageElementViewHolder
import resids.ViewIds

class RateMyVisitViewHolder(
        val containerView: View,
        private val onRateClick: (() -> Unit)?
) : PageElementViewHolder<RateMyVisitPageElement>(containerView) {
    override fun bind(model: RateMyVisitPageElement, position: Int, payloads: List<Any>) {

        val rateMyVisitButton = containerView.findViewById<Button>(ViewIds.viewPrimary)
        rateMyVisitButton?.text = model.buttonTitle
        rateMyVisitButton?.background = ContextCompat.getDrawable(containerView.context, model.background)
        rateMyVisitButton?.setTextAppearance(model.style)
        // With no callback the button gets no listener, so a tap does nothing.
        if (onRateClick == null) {
            rateMyVisitButton?.setOnClickListener(null)
        } else {
            rateMyVisitButton?.setOnClickListener(::onClick)
        }
    }

    private fun onClick(view: View) {
        onRateClick?.invoke()
    }

}
