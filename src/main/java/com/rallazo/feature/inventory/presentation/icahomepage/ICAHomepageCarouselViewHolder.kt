/*
 * Shows a Lazy page element as a nested horizontal list. Each holder builds one inner adapter at
 * construction, and its carousel delegate forwards item clicks to onClick. Every bind swaps in the
 * element's items.
 */
package com.rallazo.feature.inventory.presentation.icahomepage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homepage.ICAHomepageCarouselItemPageElement
import app.homepage.Lazy
import app.homepage.addCarouselDelegate
import app.list.PageElementAdapter
import app.list.PageElementViewHolder
import app.list.buildHolderFactory
import com.rallazo3.R

/**
 * Shows the homepage carousel items in a horizontal list; a click on an item goes to onClick.
 */
class ICAHomepageCarouselViewHolder(
    containerView: View,
    onClick: ((ICAHomepageCarouselItemPageElement) -> Unit)?
) : PageElementViewHolder<Lazy>(containerView) {

    /**
     * The holder keeps one adapter and reuses it across binds; a null onClick is passed to the
     * delegate as it is.
     */
    private val adapter = PageElementAdapter(factory = buildHolderFactory { addCarouselDelegate(onClick = onClick) })

    init {
        val recycler = containerView.findViewById<RecyclerView>(R.id.carouselRecycler)
        recycler.layoutManager = LinearLayoutManager(containerView.context, RecyclerView.HORIZONTAL, false)
        recycler.adapter = adapter
    }

    override fun bind(model: Lazy, position: Int, payloads: List<Any>) {
        super.bind(model, position, payloads)
        // The whole list is replaced and every row redrawn, because no difference between the old
        // and new items is worked out.
        adapter.items = model.items
        adapter.notifyDataSetChanged()
    }
}
