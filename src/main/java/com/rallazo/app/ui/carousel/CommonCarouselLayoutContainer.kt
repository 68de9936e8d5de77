/*
 * Binds a carousel's header and elements to views looked up inside a container view. It also
 * observes a lifecycle, so the list is wired on create and its adapter is detached on destroy. One
 * adapter lives as long as this object, so elements set later reach whichever list is attached.
 */
package com.rallazo.app.ui.carousel

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel3.CarouselHeader
import app.list.PageElement
import app.list.PageElementAdapter
import app.list.PageElementAdapter2
import com.rallazo.app.carousel3.CarouselLayoutContainer
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import com.rallazo3.R

/**
 * Shows the header in the app bar (R.id.appBarLayout) and the elements in the list
 * (R.id.recyclerView) of [containerView]. Set up when its lifecycle is created, released when it
 * is destroyed.
 */
class CommonCarouselLayoutContainer(
    private val containerView: View,
    holderFactory: PageElementAdapter2,
    private val decorationFactory: ((PageElementAdapter) -> RecyclerView.ItemDecoration)?,
) : CarouselLayoutContainer, DefaultLifecycleObserver {

    private val adapter = PageElementAdapter(factory = holderFactory)

    /**
     * Guards onCreate, which can run from the lifecycle and from a direct call, so the list is
     * wired once per create.
     */
    private var created = false

    private val appBarLayout: ConsolidationAppBarLayout?
        get() = containerView.findViewById(R.id.appBarLayout)

    /**
     * Looked up on every access; if the view is missing, the calls that use it do nothing.
     */
    private val recyclerView: RecyclerView?
        get() = containerView.findViewById(R.id.recyclerView)

    override fun onCreate(owner: LifecycleOwner) {
        onCreate()
    }

    override fun onCreate() {
        if (created) return
        created = true

        recyclerView?.let { list ->
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = adapter
            decorationFactory?.invoke(adapter)?.let(list::addItemDecoration)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Detaching the adapter lets the list drop its rows, and resetting the flag lets a later
        // create wire the list again.
        recyclerView?.adapter = null
        created = false
    }

    override fun setHeader(header: CarouselHeader?) {
        appBarLayout?.let {
            it.title = header?.title
            it.subtitle = header?.subtitle
        }
    }

    override fun setElements(elements: List<PageElement>) {
        // Replaces the whole list and rebinds every row.
        adapter.items = elements
        adapter.notifyDataSetChanged()
    }
}
