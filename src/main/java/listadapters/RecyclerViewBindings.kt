@file:JvmName("RecyclerViewBindings")

package listadapters

import adapter.BaseListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Hands the new items to the list's adapter; a null list shows no rows. Nothing happens while the
 * list has no BaseListAdapter yet, or when the new list equals the one bound before.
 */
fun <T> setItems(recyclerView: RecyclerView, oldItems: List<T>?, newItems: List<T>?) {
    @Suppress("UNCHECKED_CAST")
    val adapter = recyclerView.adapter as? BaseListAdapter<*, T> ?: return
    if (oldItems != newItems || adapter.items != (newItems ?: emptyList<T>())) {
        adapter.items = newItems ?: emptyList()
    }
}
