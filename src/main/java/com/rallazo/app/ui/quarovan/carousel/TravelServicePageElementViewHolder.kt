/*
 * Shows the horizontal travel-services carousel inside a page list and routes card clicks. Binding
 * resets the card to an unavailable title and message, then asks the view model to load items.
 * render then takes a loaded State: it rebuilds click handling and the layout manager for the item
 * count and fills the adapter, or collapses the whole view when there is nothing to show.
 * Collapsing shrinks the layout params to zero and showing items restores them, so the two must
 * stay paired.
 */
package com.rallazo.app.ui.quarovan.carousel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.EagerLinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallazo.app.R
import app.list.PageElementAdapter
import app.list.PageElementViewHolder
import app.list.buildHolderFactory
import app.travel.details.Navigator
import app.quarovan.TransferItem
import app.quarovan.TravelServiceWebViewElement
import app.quarovan.di.QuaroVanSingleton
import app.quarovan.registerDelegate
import com.rallazo.app.ui.quarovan.details.dutyfree.DutyFreeDetailsActivity

class TravelServicePageElementViewHolder(
        val containerView: View,
        private val viewModel: QuaroVanPageElementViewModel,
        private val webViewNavigation: Navigator
) : PageElementViewHolder<QuaroVanSingleton>(containerView) {

    private var adapter = PageElementAdapter()

    private val recyclerView = containerView.findViewById<RecyclerView>(R.id.travel_services_recycler)
    private val titleView = containerView.findViewById<TextView>(R.id.travel_services_title)
    private val subtitleView = containerView.findViewById<TextView>(R.id.travel_services_subtitle)
    private val footerView = containerView.findViewById<TextView>(R.id.travel_services_footer)
    private val linkView = containerView.findViewById<TextView>(R.id.travel_services_link)

    /**
     * Placeholder shown from bind until items arrive; showItems hides the subtitle again once a
     * non-empty list is rendered.
     */
    private fun resetContent() {
        footerView?.isGone = true
        linkView?.isGone = true

        titleView?.setText(R.string.travel_services_unavailable_title)
        subtitleView?.setText(R.string.travel_services_unavailable_message)
        subtitleView?.isVisible = true
        subtitleView?.setTextAppearance(R.style.QuaroVanSubtitle)
        subtitleView.setTextColor(ContextCompat.getColor(containerView.context, R.color.travel_services_subtitle))
    }

    /**
     * Runs on every non-empty render, replacing the holder factory and layout manager so both
     * match the current item count.
     */
    private fun configureRecycler(size: Int) {
        adapter.factory = buildHolderFactory {
            registerDelegate(size) { position, element ->
                viewModel.trackItemClick(position, element)
                when (element) {
                    TransferItem.DutyFreeShopping -> openDutyFreeDetails()
                    else -> element.webViewElement?.let { openWebPage(it) }
                }
            }
        }

        val context = containerView.context
        recyclerView?.run {
            layoutManager = object : EagerLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false, size) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    lp?.let {
                        // Several cards get a fixed width; a single card's height follows the carousel width
                        val inset = this@run.resources.getDimension(R.dimen.travel_services_carousel_inset)
                        // Here width is the layout manager's, that is, the carousel's width. With
                        // 1000 px and a 40 px inset, side is 960 × 0.66 = 633.6, so a lone card
                        // gets 633 px of height.
                        val side = (width - inset) * 0.66
                        if (size > 1) {
                            val width = this@run.resources.getDimensionPixelOffset(R.dimen.travel_services_card_width)
                            it.width = width
                        } else lp.height = side.toInt()
                    }
                    // Returning true accepts the params after they were adjusted in place above.
                    return true
                }
            }

            // The qualifier is needed because inside run a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@TravelServicePageElementViewHolder.adapter
        }
    }

    fun render(state: QuaroVanPageElementViewModel.State) {
        // An empty list only collapses the view if the adapter holds no items, so cards from an
        // earlier render stay visible.
        if (state.quaroVan.isEmpty()) hideIfEmpty()
        else {
            configureRecycler(state.quaroVan.size)
            showItems(state.quaroVan)
        }
    }

    fun hideIfEmpty() {
        if (isEmpty) collapseView()
    }

    private fun collapseView() {
        containerView.isGone = true
        // Zero width and height, reassigned to the view, keep the parent list from reserving space
        // for the hidden card; updateAdapter undoes this.
        with(containerView.layoutParams) {
            height = 0
            width = 0
            containerView.layoutParams = this
        }
    }

    private fun openDutyFreeDetails() {
        containerView.context.apply {
            startActivity(DutyFreeDetailsActivity.createIntent(this))
        }
    }

    private fun openWebPage(element: TravelServiceWebViewElement) {
        containerView.context.apply {
            // Title and disclaimer are string resource ids resolved here, and a missing disclaimer
            // is passed as null.
            webViewNavigation.navigateToUrl(
                    element.webViewUrl,
                    getString(element.webViewTitle),
                    element.disclaimerText?.let { getString(it) }
            )
        }
    }

    override fun bind(model: QuaroVanSingleton, position: Int, payloads: List<Any>) {
        super.bind(model, position, payloads)
        resetContent()
        viewModel.loadItems()
    }

    private fun showItems(items: List<TransferItem>) {
        subtitleView?.isGone = true
        updateAdapter(items)
    }

    private fun updateAdapter(items: List<TransferItem>) {
        adapter.items = items
        // The whole list is replaced at once, so every card is redrawn.
        adapter.notifyDataSetChanged()
        containerView.isVisible = true
        with(this.containerView.layoutParams) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            containerView.layoutParams = this
        }
    }

    private val isEmpty get() = adapter.items.isEmpty()

    companion object {
    }
}
