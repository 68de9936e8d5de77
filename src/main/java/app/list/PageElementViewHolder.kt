package app.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Base class for all list item view holders.
 *
 * @param Model the page element type bound by this holder
 */
abstract class PageElementViewHolder<in Model : PageElement>(containerView: View) :
    RecyclerView.ViewHolder(containerView) {

    class SimpleViewHolder(view: View) :
        PageElementViewHolder<PageElement>(view)

    /**
     * Binds the given model to this holder.
     */
    open fun bind(model: Model, position: Int, payloads: List<Any>) {
    }

    /**
     * The adapter passes the view type in the position slot, and listItems holds every item with
     * that view type.
     */
    open fun onPostBind(parent: ViewGroup, position: Int, listItems: List<Model>) {
    }

    /**
     * Called when the adapter failed to recycle this holder; returns whether it may be recycled anyway.
     */
    open fun onFailedToRecycle(): Boolean = false

    /**
     * Called from the adapter when the holder's view attaches to the window.
     */
    open fun onAttached() {}

    open fun onDetached() {}

    /**
     * Called from the adapter's onViewRecycled, before the holder is reused.
     */
    open fun onRecycled() {}
}
