/*
 * Binds one travel-well page element: bind shows fallback price and detail texts, hides title and
 * subtitle, and asks the view model to load. Results come back through render, which fills a
 * horizontal RecyclerView the first time items arrive and collapses the whole row when there is
 * nothing to show. Item clicks are sent to the view model as events, and handleEvent opens web
 * pages for OpenWebPage events. The adapter's item list is the shared state that decides whether
 * render configures the list or collapses the row.
 */
package com.rallazo.app.ui.travelwell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallazo.app.R
import kotlinx.android.extensions.LayoutContainer
import navigation.WebViewNavigation
import pageelements.TravelWellItem
import pageelements.TravelWellItemBinder
import pages.TravelWellPage
import recycler.ViewHolderAdapter
import recycler.ViewHolderBase
import recycler.ViewHolderBuilders
import androidx.databinding.adapters.TextViewBindingAdapter

class TravelWellPageElementViewHolder(
    override val containerView: View,
    private val viewModel: TravelWellViewModel,
    private val webViewNavigation: WebViewNavigation
) : ViewHolderBase<TravelWellPage>(containerView), LayoutContainer {
    companion object {
        /**
         * Sets each item's height as this fraction of its computed width.
         */
        private const val ITEM_RECYCLER_HEIGHT_FACTOR = 0.66
    }

    /**
     * Each holder creates one adapter, and whether it is empty decides how render reacts.
     */
    private var adapter = ViewHolderAdapter()
    /**
     * The views are looked up as nullable and every use is null-safe, so a layout without one of
     * them still binds.
     */
    private val titleView: TextView? = containerView.findViewById(R.id.travel_well_title)
    private val subtitleView: TextView? = containerView.findViewById(R.id.travel_well_subtitle)
    private val priceView: TextView? = containerView.findViewById(R.id.travel_well_price)
    private val detailView: TextView? = containerView.findViewById(R.id.travel_well_details)
    private val recyclerView: RecyclerView? = containerView.findViewById(R.id.travel_well_recycler_view)

    /**
     * Only OpenWebPage has an effect; a null event or any other event falls through to Unit.
     */
    fun handleEvent(event: TravelWellViewModel.Event?) {
        when (event) {
            is TravelWellViewModel.Event.OpenWebPage -> {
                containerView.context
                webViewNavigation.open(event.url())
            }
            else -> Unit
        }
    }

    fun render(state: TravelWellViewModel.State) {
        // An empty state collapses the row only while nothing is shown, so a row that already has
        // items stays visible.
        if (state.items().isEmpty()) {
            refreshVisibility()
        } else {
            // Non-empty states are applied only while the adapter is empty, so the builders and
            // items are set once and later item lists do not replace the first.
            if (adapter.items().isEmpty()) {
                configureRecycler(state.items().size)
                showItems(state.items())
            }
        }
    }

    @VisibleForTesting
    fun refreshVisibility() {
        if (isAdapterEmpty()) {
            collapseContainer()
        }
    }

    /**
     * Every bind resets the fallback texts and triggers a new load, and the outcome arrives later
     * through render.
     */
    override fun bind(model: TravelWellPage, position: Int, payloads: List<Any>) {
        super.bind(model, position, payloads)
        showFallbackText()
        viewModel.load()
    }

    private fun showFallbackText() {
        titleView?.visibility = View.GONE
        subtitleView?.visibility = View.GONE
        priceView?.let { TextViewBindingAdapter.setText(it, it.context?.getString(R.string.title_travel_well_price)) }
        priceView?.visibility = View.VISIBLE
        detailView?.let { TextViewBindingAdapter.setText(it, priceView?.context?.getString(R.string.title_travel_well_details)) }
        detailView?.visibility = View.VISIBLE
    }

    private fun configureRecycler(itemsCount: Int) {
        // Registers the item binder so a click on any item forwards that item's clickEvent to the
        // view model.
        adapter.setBuilders(ViewHolderBuilders.build {
            TravelWellItemBinder.register(this) { _, pageElement ->
                viewModel.sendEvent(pageElement.clickEvent())
            }
        })
        recyclerView?.apply {
            // Overriding checkLayoutParams sizes each child as a side effect and always returns
            // true, so its params are never regenerated. For example, with a list width of 1000 px
            // and a margin of 32 px, itemWidth is 968 and itemHeight is 638.88, stored as 638.
            layoutManager = object : LinearLayoutManager(containerView.context, RecyclerView.HORIZONTAL, false) {
                // Items take the list width minus the margin; the height follows from that width.
                // With a single item only the height is set.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    if (lp != null) {
                        val extra = this@apply.resources
                            .getDimension(R.dimen.margin_medium)
                        val itemWidth = width - extra
                        val itemHeight = itemWidth * ITEM_RECYCLER_HEIGHT_FACTOR
                        // With several items both width and height are set; with a single item
                        // only the height changes, and the width stays as the item layout gives
                        // it.
                        if (itemsCount > 1) {
                            lp.width = itemWidth.toInt()
                            lp.height = itemHeight.toInt()
                        } else {
                            lp.height = itemHeight.toInt()
                        }
                    }
                    return true
                }
            }
            // The qualified name is needed because inside apply a bare `adapter` would be the
            // RecyclerView's own property.
            adapter = this@TravelWellPageElementViewHolder.adapter
        }
    }

    private fun isAdapterEmpty() = adapter.items().isEmpty()

    private fun collapseContainer() {
        // Hides the row and zeroes its size; showContainer restores both.
        containerView.visibility = View.GONE
        containerView.layoutParams = containerView.layoutParams.apply {
            height = 0
            width = 0
        }
    }

    private fun showContainer(travelWellItemPageElements: List<TravelWellItem>) {
        // Replaces the items and redraws the whole list, then shows the row at full width and
        // content height.
        adapter.setItems(travelWellItemPageElements)
        adapter.notifyDataSetChanged()

        containerView.visibility = View.VISIBLE
        containerView.layoutParams = containerView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun showItems(travelWellItemPageElements: List<TravelWellItem>) {
        showContainer(travelWellItemPageElements)
    }
}
