package adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of items. Setting a new list redraws every row.
 */
abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {

    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
