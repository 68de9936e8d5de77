/*
 * Binds a foundation page item to a card with a title, a subtitle and a horizontal list of page
 * elements. bindWithPayloads sets the titles and calls viewModel.onBind. The view model then sends
 * a State to bind and events to handleEvent. The first non-empty State sets up the RecyclerView
 * and fills the adapter. An empty State hides the card only while the adapter is still empty.
 * Clicks on elements go to viewModel.onPageElementClick, and an OpenSavedTheChildren event starts
 * SavedTheChildrenActivity.
 */
package com.rallazo.app.ui.foundation

import logging.logError

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rallazo.app.R
import com.rallazo.app.ui.foundation.detail.SavedTheChildrenActivity

import kotlinx.android.extensions.LayoutContainer

import pageelement.FoundationPageElement
import pageelement.foundationItemPageElementListener
import pagemodel.FoundationPageItem
import recycler.ViewHolderAdapter
import recycler.ViewHolderBase
import recycler.viewHolders
import uiext.applyText

class FoundationPageElementViewHolder(
    override val containerView: View,
    private val viewModel: FoundationPageElementViewModel
) : ViewHolderBase<FoundationPageItem>(containerView), LayoutContainer {

    private var adapter: ViewHolderAdapter = ViewHolderAdapter()
    private val titleView: TextView? = containerView.findViewById(R.id.foundation_element_title)
    private val subtitleView: TextView? = containerView.findViewById(R.id.foundation_element_subtitle)
    private val recyclerView: RecyclerView? = containerView.findViewById(R.id.foundation_element_card)

    /**
     * The title and subtitle text come from fixed string resources, not from the bound model.
     */
    private fun bindTitles() {
        titleView?.apply {
            applyText(context?.getString(R.string.foundation_element_title))
        }?.visibility = View.VISIBLE
        subtitleView?.apply {
            applyText(context?.getString(R.string.foundation_element_subtitle))
        }?.visibility = View.VISIBLE
    }

    private fun configureRecycler(itemsCount: Int) {
        adapter.setListener(
            viewHolders {
                foundationItemPageElementListener { _, pageElement ->
                    viewModel.onPageElementClick(pageElement.clickAction)
                }
            }
        )
        // If the layout has no list view, the click listener is still set, but no items are shown.
        recyclerView?.let { rv ->
            rv.layoutManager = object : LinearLayoutManager(containerView.context, RecyclerView.HORIZONTAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    lp?.let {
                        val pagerPadding = rv.resources.getDimension(R.dimen.pager_margin_8dp)
                        // Size items from the layout manager's width minus the pager padding
                        val desiredHeight = (width - pagerPadding)
                        if (itemsCount > 1) {
                            it.height = desiredHeight.toInt()
                            it.width = desiredHeight.toInt()
                        } else {
                            it.height = desiredHeight.toInt()
                        }
                    }
                    return true
                }
            }
            rv.adapter = adapter
        }
    }

    private val isAdapterEmpty: Boolean
        get() = adapter.getEntries().isEmpty()

    private fun hideContainer() {
        containerView.visibility = View.GONE
        // Besides GONE, the size is collapsed to zero. showItems restores WRAP_CONTENT height and
        // MATCH_PARENT width.
        containerView.updateLayoutParams {
            this.height = 0
            this.width = 0
        }
    }

    private fun updateItems(foundationItemPageElements: List<FoundationPageElement>) {
        showItems(foundationItemPageElements)
    }

    private fun showItems(foundationItemPageElements: List<FoundationPageElement>) {
        adapter.apply {
            setEntries(foundationItemPageElements)
            notifyDataSetChanged()
        }
        containerView.visibility = View.VISIBLE
        containerView.updateLayoutParams {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Any event other than OpenSavedTheChildren, including null, is only logged as an error.
     */
    fun handleEvent(event: FoundationPageElementViewModel.Event?) {
        when (event) {
            is FoundationPageElementViewModel.Event.OpenSavedTheChildren -> {
                containerView.context.run {
                    val intent = SavedTheChildrenActivity.createIntent(this)
                    startActivity(intent)
                }
            }
            else -> logError("Adding else to satisfy Kotlin's requirement to be exhaustive")
        }
    }

    fun bind(state: FoundationPageElementViewModel.State) {
        if (state.elements.isEmpty()) {
            hideIfEmpty()
        } else {
            // Only the first non-empty State fills the list. Later states are ignored while the
            // adapter holds entries, so changed elements are not shown.
            if (adapter.getEntries().isEmpty()) {
                configureRecycler(state.elements.size)
                updateItems(state.elements)
            }
        }
    }

    @VisibleForTesting
    fun hideIfEmpty() {
        // Once items are shown, a later empty State leaves them visible, because the adapter is no
        // longer empty.
        if (isAdapterEmpty) {
            hideContainer()
        }
    }

    override fun bindWithPayloads(model: FoundationPageItem, position: Int, payloads: List<Any>) {
        super.bindWithPayloads(model, position, payloads)
        bindTitles()
        viewModel.onBind()
    }
}
