/*
 * Shows a ProgressItem as a guest counter with minus and plus buttons. bind writes the count and
 * decides for each button whether it is enabled. Clicks do not change the count here; they only
 * report a delta of -1 or +1 through onCountClick.
 */
package com.rallazo.feature.checkin

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.list.PageElementViewHolder

class GuestCounterViewHolder(
    containerView: View,
    private val onCountClick: ((Int) -> Unit)?
) : PageElementViewHolder<ProgressItem>(containerView) {

    private val guestCountView: TextView = containerView.findViewById(R.id.text_guest_count)
    private val incrementButton: ImageView = containerView.findViewById(R.id.button_increment_guests)
    private val decrementButton: ImageView = containerView.findViewById(R.id.button_decrement_guests)

    private fun onDecrementClick(view: View) {
        onCountClick?.invoke(-1)
    }

    private fun onIncrementClick(view: View) {
        onCountClick?.invoke(1)
    }

    private fun enableButton(view: View, listener: View.OnClickListener) {
        view.isEnabled = true
        view.setOnClickListener(listener)
    }

    /**
     * Clearing the listener as well keeps a reused holder from keeping a click handler set by an
     * earlier bind.
     */
    private fun disableButton(view: View) {
        view.isEnabled = false
        view.setOnClickListener(null)
    }

    override fun bind(model: ProgressItem, position: Int, payloads: List<Any>) {
        // The number shown is the item's percent field.
        guestCountView.text = model.percent.toString()
        // A disabled item turns off both buttons; otherwise zero turns off only decrement and full
        // turns off only increment, so with zero and full both true, both are off.
        if (model.enabled) {
            if (model.zero) {
                disableButton(decrementButton)
            } else {
                enableButton(decrementButton, View.OnClickListener(::onDecrementClick))
            }
            if (model.full) {
                disableButton(incrementButton)
            } else {
                enableButton(incrementButton, View.OnClickListener(::onIncrementClick))
            }
        } else {
            disableButton(decrementButton)
            disableButton(incrementButton)
        }
    }

    private companion object
}
