/*
 * Shows a horizontal carousel of ElneRenItem cards inside a page list, driven by
 * CyriVioPageElementViewModel. Binding sets the fixed header texts and asks the view model to load
 * items. render takes the view model's State and handleNavigation takes its NavigationEvent;
 * neither is called from this class. render either fills the adapter and makes the holder visible
 * or collapses the holder to zero size. Tapping a card asks the view model for the requirements
 * used to open a web view.
 */
package com.rallazo.app.ui.cyrivio.carousel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cyrivio.delegate.CyriVioComponent
import app.list.PageElementAdapter
import app.list.PageElementViewHolder
import app.list.buildHolderFactory
import app.listener.EventListener
import app.elneren.ElneRenItem
import app.elneren.registerElneRen
import kotlinx.android.extensions.LayoutContainer
import resources.BeyondLoungeIds
import resources.Dimens
import resources.ViewIds

class CyriVioPageElementViewHolder(
    override val containerView: View,
    private val viewModel: CyriVioPageElementViewModel,
    private val authenticatedWebViewNavigation: EventListener
) : PageElementViewHolder<CyriVioComponent>(containerView), LayoutContainer {

    private val titleView = containerView.findViewById<TextView>(ViewIds.title)

    private val subtitleView = containerView.findViewById<TextView>(ViewIds.subtitle)

    private val primaryTextView = containerView.findViewById<TextView>(ViewIds.primaryText)

    private val secondaryTextView = containerView.findViewById<TextView>(ViewIds.secondaryText)

    private val recyclerView = containerView.findViewById<RecyclerView>(ViewIds.recyclerView)

    private var inflater: PageElementAdapter = PageElementAdapter()

    /**
     * A null event does nothing. Authenticated and Unauthenticated events pass the same five
     * values to the listener, with the title resource resolved to a string through the holder's
     * context.
     */
    fun handleNavigation(event: CyriVioPageElementViewModel.NavigationEvent?) {
        if (event is CyriVioPageElementViewModel.NavigationEvent.Authenticated) {
            authenticatedWebViewNavigation.onEvent(
                event.token,
                event.consumerNumber,
                event.productCode,
                event.url,
                containerView.context.getString(event.webViewTitleResource)
            )
        } else if (event is CyriVioPageElementViewModel.NavigationEvent.Unauthenticated) {
            authenticatedWebViewNavigation.onEvent(
                event.token,
                event.consumerNumber,
                event.productCode,
                event.url,
                containerView.context.getString(event.webViewTitleResource)
            )
        }
    }

    fun render(state: CyriVioPageElementViewModel.State) {
        // An empty list does not clear the adapter: hideIfEmpty collapses only when the adapter
        // still holds no items, so a failed reload after a successful one leaves the earlier items
        // on screen.
        if (state.cyriVioItems.isEmpty()) {
            hideIfEmpty()
        } else {
            // The factory and layout manager are rebuilt on every non-empty render, because the
            // layout manager captures the item count that decides the card widths.
            configureRecycler(state.cyriVioItems.size)
            showItems(state.cyriVioItems)
        }
    }

    /**
     * If there is no information to show about Beyond Lounge items, then
     * we hide the containing view instead of showing an empty view
     */
    fun hideIfEmpty() {
        if (isAdapterEmpty()) {
            collapse()
        }
    }

    /**
     * Each bind starts a fresh load; the items arrive later through render and are not read from
     * the model passed here.
     */
    override fun bind(model: CyriVioComponent, position: Int, payloads: List<Any>) {
        super.bind(model, position, payloads)
        bindHeader()
        viewModel.loadPageItems()
    }

    private fun bindHeader() {
        // Title and subtitle are hidden, so the header shows only the primary and secondary texts;
        // each view lookup may be null and is skipped if so.
        titleView?.visibility = View.GONE
        subtitleView?.visibility = View.GONE
        primaryTextView?.text = primaryTextView?.context?.getString(BeyondLoungeIds.primaryText)
        primaryTextView?.visibility = View.VISIBLE
        secondaryTextView?.text = secondaryTextView?.context?.getString(BeyondLoungeIds.secondaryText)
        secondaryTextView?.visibility = View.VISIBLE
    }

    private fun configureRecycler(itemsSize: Int) {
        inflater.factory = buildHolderFactory {
            // Tapping an item passes its descriptionRes to fetchRequirements, where it becomes the
            // web view title resource.
            registerElneRen { _, model ->
                viewModel.fetchRequirements(model.descriptionRes)
            }
        }
        recyclerView?.let { recycler ->
            recycler.layoutManager =
                object : LinearLayoutManager(containerView.context, LinearLayoutManager.HORIZONTAL, false) {
                    // Items span the width minus the inset with a 0.66 height ratio;
                    // a single item only gets its height adjusted.
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                        if (lp != null) {
                            // Example: a recycler 1000 px wide with a 100 px inset gives available
                            // 900 and height (900 * 0.66).toInt() = 594. With more than one item
                            // each card becomes 900 by 594; with a single item only the height
                            // changes.
                            val inset = recycler.resources.getDimension(Dimens.carouselInset)
                            val available = width - inset
                            val height = (available * 0.66).toInt()
                            if (itemsSize > 1) {
                                lp.width = available.toInt()
                                lp.height = height
                            } else {
                                lp.height = height
                            }
                        }
                        // The params are adjusted in place and then always accepted.
                        return true
                    }
                }
            recycler.adapter = inflater
        }
    }

    private fun isAdapterEmpty() = inflater.items.isEmpty()

    /**
     * Setting both GONE and zero size keeps the holder from taking any space in the parent list.
     */
    private fun collapse() {
        containerView.visibility = View.GONE
        val layoutParams = containerView.layoutParams
        layoutParams.height = 0
        layoutParams.width = 0
        containerView.layoutParams = layoutParams
    }

    private fun showItems(items: List<ElneRenItem>) {
        bindItems(items)
    }

    private fun bindItems(items: List<ElneRenItem>) {
        inflater.apply {
            this.items = items
            notifyDataSetChanged()
        }
        // Visibility and size are restored here, which undoes an earlier collapse when items
        // arrive after an empty result.
        containerView.visibility = View.VISIBLE
        val layoutParams = containerView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        containerView.layoutParams = layoutParams
    }

    companion object
}
