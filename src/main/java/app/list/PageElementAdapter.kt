/*
 * RecyclerView adapter that shows PageElement items. It asks factory for view types and holders,
 * and falls back to a SimpleListItemDelegate when factory returns null. Each view type doubles as
 * the layout resource that gets inflated, and holders are bound with the undecorated element.
 * Attach, detach, recycle and failed-recycle callbacks are forwarded to the holder.
 */
package app.list

import app.list.PageElementAdapter2
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List item recyclerview adapter.
 */
class PageElementAdapter(
    data: List<PageElement> = emptyList(),
    factory: PageElementAdapter2 = SimpleListItemDelegate()
) : RecyclerView.Adapter<PageElementViewHolder<PageElement>>() {

    /**
     * Replaceable hook that turns the parent's context into the inflater used in
     * onCreateViewHolder.
     */
    var inflater: (Context) -> LayoutInflater =
        { LayoutInflater.from(it) }

    var items: List<PageElement> = data

    private val fallbackFactory = SimpleListItemDelegate()
    var factory: PageElementAdapter2 = factory

    override fun getItemCount() = items.size

    private fun itemAt(position: Int): PageElement {
        val item = items[position]
        // Holders get the bare element, so any decorator attached through decorate is dropped
        // here.
        return item.undecorate()
    }

    override fun onBindViewHolder(
        holder: PageElementViewHolder<PageElement>,
        position: Int
    ) {
        holder.bind(itemAt(position), position, emptyList())
    }

    override fun onBindViewHolder(
        holder: PageElementViewHolder<PageElement>,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bind(itemAt(position), position, payloads)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PageElementViewHolder<PageElement> {
        // The view type is passed to inflate as a layout resource id, so getViewType must return
        // layout ids.
        val view = inflater(parent.context)
            .inflate(viewType, parent, false)
        val holder =
            factory
                .createViewHolder<PageElement>(view, viewType)
                .apply {
                    // Passes every current item whose view type matches the new holder's, found by
                    // calling getItemViewType for each index.
                    this?.onPostBind(parent, viewType, items.filterIndexed { index, _ ->
                        getItemViewType(
                            index
                        ) == viewType
                    })
                }
        // The fallback is given the view inflated above.
        return holder ?: fallbackFactory.createViewHolder<PageElement>(view, viewType)!!
    }

    override fun onFailedToRecycleView(holder: PageElementViewHolder<PageElement>) = holder.onFailedToRecycle()

    override fun onViewAttachedToWindow(holder: PageElementViewHolder<PageElement>) {
        holder.onAttached()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Asks with the stored item, which may still be decorated. If neither factory gives a
        // type, the !! throws a NullPointerException.
        return item.viewType(factory) ?: fallbackFactory.getViewType(item)!!
    }

    override fun onViewDetachedFromWindow(holder: PageElementViewHolder<PageElement>) {
        holder.onDetached()
    }

    override fun onViewRecycled(holder: PageElementViewHolder<PageElement>) {
        holder.onRecycled()
    }
}
