/*
 * Binds a CheckInInfoRow to a costs layout: the member and guest rows each show or hide their
 * label and value together, depending on whether that cost has text, and the total is written on
 * every bind.
 */
package com.rallazo.feature.checkin

import android.view.View
import android.widget.TextView
import app.list.PageElementViewHolder

/**
 * A view holder to show information associated with costs
 *
 * @see CheckInInfoRow
 */
class CheckInInfoViewHolder(
    containerView: View
) : PageElementViewHolder<CheckInInfoRow>(containerView) {

    private val memberCostLabel: TextView = containerView.findViewById(R.id.text_member_cost_label)
    private val memberCostValue: TextView = containerView.findViewById(R.id.text_member_cost)

    private val guestCostLabel: TextView = containerView.findViewById(R.id.text_guest_cost_label)
    private val guestCostValue: TextView = containerView.findViewById(R.id.text_guest_cost)

    private val totalCostValue: TextView = containerView.findViewById(R.id.text_total_cost)

    override fun bind(model: CheckInInfoRow, position: Int, payloads: List<Any>) {
        // A null, empty or whitespace-only cost hides the row, and GONE, unlike INVISIBLE, also
        // frees the space the views took.
        if (model.memberCost.isNullOrBlank()) {
            memberCostLabel.visibility = View.GONE
            memberCostValue.visibility = View.GONE
        } else {
            // Visibility is set in both branches because holders are reused, so a holder that hid
            // this row for one model must show it again for the next.
            memberCostLabel.visibility = View.VISIBLE
            memberCostValue.visibility = View.VISIBLE

            memberCostValue.text = model.memberCost
        }

        if (model.guestCost.isNullOrBlank()) {
            guestCostLabel.visibility = View.GONE
            guestCostValue.visibility = View.GONE
        } else {
            guestCostLabel.visibility = View.VISIBLE
            guestCostValue.visibility = View.VISIBLE

            guestCostValue.text = model.guestCost
        }

        totalCostValue.text = model.totalCost
    }
}
