/*
 * Shows placeholder airports on bind and asks the view model to load them; render then swaps in
 * the loaded list or hides the element. Both go through showItems, which makes the element visible
 * again, so a later bind undoes a hide.
 */
package com.rallazo.app.ui.nearby

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.PageElementAdapter
import app.list.PageElementViewHolder
import app.list.buildHolderFactory
import app.nearby.NearbyPageElement
import app.nearby.NearbyPageItem
import app.nearby.addAirportDelegate
import com.rallazo.feature.nearby.R

/**
 * Shows the nearest airports with benefits in a horizontal list. Placeholders stand in while the
 * airports load; with none found, or on an error, the element is hidden.
 */
class NearbyPageElementViewHolder(
    containerView: View,
    private val viewModel: NearbyPageElementViewModel,
    onItemClick: ((NearbyPageItem) -> Unit)?
) : PageElementViewHolder<NearbyPageElement>(containerView) {

    /**
     * The adapter is built once per holder and reused across binds; only its items change.
     */
    private val adapter = PageElementAdapter(
        factory = buildHolderFactory { addAirportDelegate(onItemClick = onItemClick) }
    )

    init {
        containerView.findViewById<RecyclerView>(R.id.nearby_recycler).also {
            it.layoutManager = LinearLayoutManager(containerView.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
    }

    override fun bind(model: NearbyPageElement, position: Int, payloads: List<Any>) {
        super.bind(model, position, payloads)
        // Placeholders until the view model reports the airports.
        showItems(List(PLACEHOLDERS) { NearbyPageItem.PlaceholderItem })
        // Each bind starts a load, so rebinding the holder requests the airports again.
        viewModel.loadNearestAirports()
    }

    fun render(state: NearbyPageElementViewModel.ViewState) {
        when (state) {
            is NearbyPageElementViewModel.ViewState.Loaded -> showItems(state.list)
            NearbyPageElementViewModel.ViewState.Empty,
            NearbyPageElementViewModel.ViewState.Error -> itemView.isVisible = false
            // Idle leaves whatever is showing, placeholders included.
            NearbyPageElementViewModel.ViewState.Idle -> Unit
        }
    }

    private fun showItems(items: List<NearbyPageItem>) {
        itemView.isVisible = true
        adapter.items = items
        // The whole list is redrawn because the new items may differ in count and kind from the
        // old ones.
        adapter.notifyDataSetChanged()
    }

    private companion object {
        const val PLACEHOLDERS = 3
    }
}
