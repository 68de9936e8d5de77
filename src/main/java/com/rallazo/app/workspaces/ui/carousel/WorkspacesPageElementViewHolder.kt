/*
 * Shows a horizontal carousel of workspace items inside a page list, or collapses the row when
 * there is nothing to show. Each bind shows placeholder text and asks
 * WorkspacesPageElementViewModel to load items. bindState and handleAction receive that model's
 * state and actions. A non-empty state rebuilds the adapter's factory and the layout manager and
 * then submits the items. An item tap goes back through the view model, which emits
 * OpenFindAWorkspace so that handleAction starts the details activity.
 */
package com.rallazo.app.workspaces.ui.carousel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallazo.app.workspaces.ui.details.findaworkspace.FindAWorkspaceDetailsActivity
import kotlinx.android.extensions.LayoutContainer
import logging.Logger
import app.list.PageElementAdapter
import app.list.PageElementViewHolder
import app.list.buildHolderFactory
import app.workspaces.binding.WorkspacesPageElement
import app.workspaces2.WorkspaceItem
import app.workspaces2.addWorkspaceDelegate
import workspaces.R

class WorkspacesPageElementViewHolder(
    override val containerView: View,
    private val viewModel: WorkspacesPageElementViewModel
) : PageElementViewHolder<WorkspacesPageElement>(containerView), LayoutContainer {

    /**
     * Holds the items currently shown; whether it is empty decides if an empty state collapses the
     * row.
     */
    private var adapter = PageElementAdapter()

    private val titleView = containerView.findViewById<TextView>(R.id.workspaces_title)

    private val subtitleView = containerView.findViewById<TextView>(R.id.workspaces_subtitle)

    private val messageView = containerView.findViewById<TextView>(R.id.workspaces_message)

    private val detailView = containerView.findViewById<TextView>(R.id.workspaces_detail)

    private val recyclerView = containerView.findViewById<RecyclerView>(R.id.workspaces_recycler)

    fun bindState(state: WorkspacesPageElementViewModel.State) {
        // An empty list does not clear earlier items: the row is hidden only if the adapter has
        // never been given any, so a row that once showed items keeps them.
        if (state.workspacesItems.isEmpty()) {
            hideIfEmpty()
        } else {
            // The layout manager built here captures the item count, so it is rebuilt on each
            // non-empty state.
            configureRecycler(state.workspacesItems.size)
            submitItems(state.workspacesItems)
        }
    }

    fun hideIfEmpty() {
        if (isAdapterEmpty()) {
            hideContainer()
        }
    }

    override fun bind(model: WorkspacesPageElement, position: Int, payloads: List<Any>) {
        super.bind(model, position, payloads)
        showPlaceholder()
        // Every bind starts a new load; the placeholder stays until a state with items arrives.
        viewModel.loadItems()
    }

    private fun isAdapterEmpty() = adapter.items.isEmpty()

    private fun submitItems(items: List<WorkspaceItem>) {
        showItems(items)
    }

    private fun showItems(items: List<WorkspaceItem>) {
        adapter.items = items
        adapter.notifyDataSetChanged()

        // Reverses hideContainer by restoring both visibility and a full-width, content-high size.
        containerView.visibility = View.VISIBLE

        val lp = containerView.layoutParams

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT

        containerView.layoutParams = lp
    }

    private fun hideContainer() {
        containerView.visibility = View.GONE

        val lp = containerView.layoutParams

        lp.height = 0
        lp.width = 0

        containerView.layoutParams = lp
    }

    private fun configureRecycler(itemsSize: Int) {
        adapter.factory = buildHolderFactory {

            addWorkspaceDelegate { _, _ ->
                viewModel.openFindAWorkspace()
            }
        }

        recyclerView?.let { rv ->
            val ctx = containerView.context

            // Horizontal carousel whose item size is derived from the recycler width
            rv.layoutManager = object : LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false) {
                // Runs for each child's layout params and resizes them in place; it always returns
                // true, so the adjusted params are accepted.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    if (lp != null) {

                        val padding = rv.resources.getDimension(R.dimen.workspaces_carousel_padding)

                        // Width is the recycler width minus the carousel padding, and height is
                        // 0.66 of that: a 1080 px recycler with 96 px padding gives w = 984 and h
                        // = 649.44, so the item is 984 x 649.
                        val w = width - padding

                        val h: Double = w * 0.66

                        // With more than one item, each item gets the computed width; a single
                        // item keeps its own width and takes only the height.
                        if (itemsSize > 1) {
                            lp.width = w.toInt()
                            lp.height = h.toInt()
                        } else {
                            lp.height = h.toInt()
                        }
                    }

                    return true
                }
            }

            rv.adapter = adapter
        }
    }

    private fun showPlaceholder() {
        titleView?.visibility = View.GONE
        subtitleView?.visibility = View.GONE

        messageView?.text = messageView?.context?.getString(R.string.workspaces_placeholder_message)
        messageView?.visibility = View.VISIBLE

        detailView?.text = detailView?.context?.getString(R.string.workspaces_placeholder_detail)
        detailView?.visibility = View.VISIBLE
    }

    /**
     * A null action, or any other kind, is only logged.
     */
    fun handleAction(action: WorkspacesPageElementViewModel.ViewAction?) {
        when (action) {
            is WorkspacesPageElementViewModel.ViewAction.OpenFindAWorkspace -> {
                ContextCompat.startActivity(
                    containerView.context,
                    FindAWorkspaceDetailsActivity.createIntent(containerView.context),
                    null
                )
            }
            else -> Logger.log("Adding else to satisfy Kotlin's requirement to be exhaustive")
        }
    }

    companion object
}
