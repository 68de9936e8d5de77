@file:JvmName("RecyclerBindingAdapters")

package recycler

import adapter.BaseListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding adapter for a list's rows: hands [items] to the list's [BaseListAdapter] when they differ
 * from those of the previous binding pass; a null list clears the rows. Lists with another kind of
 * adapter, or none yet, are left as they are.
 */
fun <T> setRecyclerItems(recyclerView: RecyclerView, oldItems: List<T>?, items: List<T>?) {
    if (oldItems == items) {
        return
    }
    @Suppress("UNCHECKED_CAST")
    (recyclerView.adapter as? BaseListAdapter<*, T>)?.items = items.orEmpty()
}
