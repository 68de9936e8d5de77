/*
 * Binds an airport buttons row. The map button is shown and wired only when the airport can be
 * shown on the map, and the row's padding is set to match that choice.
 */
package com.rallazo.app.ui.select_terminal.view

import android.view.View
import android.widget.Button
import com.rallazo.app.ResourceIds
import com.rallazo3.R
import app.list.PageElementViewHolder
import kotlinx.android.extensions.LayoutContainer

internal class AirportButtonsViewHolder(
    override val containerView: View,
    private val clickListener: ((AirportButtonsPageElement) -> Unit)?
) : PageElementViewHolder<AirportButtonsPageElement>(containerView), LayoutContainer {

    override fun bind(model: AirportButtonsPageElement, position: Int, payloads: List<Any>) {
        val airportCanShowOnTheMap = model.airportCanShowMap
        // When the button is visible, a click passes the bound model to clickListener; with a null
        // listener the tap does nothing.
        containerView.findViewById<Button>(ResourceIds.mapButton)
            .visibility = when (airportCanShowOnTheMap) {
            true -> {
                containerView.findViewById<Button>(ResourceIds.mapButton)
                    .setOnClickListener { clickListener?.invoke(model) }
                View.VISIBLE
            }
            false -> View.GONE
        }
        when (airportCanShowOnTheMap) {
            // With the button hidden the row collapses to zero padding. Otherwise it gets the
            // vertical keyline padding on the left and right sides and the large horizontal
            // keyline as a bottom gap.
            false -> containerView.setPadding(0, 0, 0, 0)
            true -> {
                val linearPadding = containerView.resources.getDimensionPixelSize(R.dimen.keyline_vertical_default)
                val bottomPadding = containerView.resources.getDimensionPixelSize(R.dimen.keyline_horizontal_large)
                containerView.setPadding(linearPadding, 0, linearPadding, bottomPadding)
            }
        }
    }
}
