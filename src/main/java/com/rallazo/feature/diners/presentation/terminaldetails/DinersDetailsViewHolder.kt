package com.rallazo.feature.diners.presentation.terminaldetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.diners.DinersDetailsPageElement
import app.list.PageElementAdapter
import app.list.PageElementViewHolder
import app.list.buildHolderFactory
import app.selnerio.SelneRioItem
import app.selnerio.registerSelneRio
import com.rallazo.feature.diners.R

/**
 * Shows the diners title and logo above a horizontal list of its items; a tap on an item goes to
 * the listener.
 */
class DinersDetailsViewHolder(
    containerView: View,
    listener: ((SelneRioItem) -> Unit)?
) : PageElementViewHolder<DinersDetailsPageElement>(containerView) {

    private val title: TextView = containerView.findViewById(R.id.diners_details_title)
    private val logo: ImageView = containerView.findViewById(R.id.diners_details_logo)
    private val adapter = PageElementAdapter(factory = buildHolderFactory {
        registerSelneRio { listener?.invoke(it) }
    })

    init {
        val recycler = containerView.findViewById<RecyclerView>(R.id.diners_details_items)
        recycler.layoutManager = LinearLayoutManager(containerView.context, RecyclerView.HORIZONTAL, false)
        recycler.adapter = adapter
    }

    override fun bind(model: DinersDetailsPageElement, position: Int, payloads: List<Any>) {
        super.bind(model, position, payloads)
        // A null title or logo hides its view, so a recycled holder shows nothing stale.
        title.isVisible = model.detailsRes != null
        model.detailsRes?.let { title.setText(it) }
        logo.isVisible = model.logo != null
        model.logo?.let { logo.setImageResource(it.drawableRes) }
        adapter.items = model.items
        adapter.notifyDataSetChanged()
    }
}
