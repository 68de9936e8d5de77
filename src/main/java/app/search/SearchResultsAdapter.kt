/*
 * Shows a flat list of HeaderItem rows. Each row's type sets a view type, which picks both the
 * holder that is created and the bind call that fills it. Airport and city rows share
 * SearchViewHolder but bind through different methods, and both receive the current query.
 */
package app.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallazo.app.ui.search.SearchViewHolder
import com.rallazo.app.ui.search.view.CitySearchModel
import com.rallazo.app.ui.search.view.SearchModel

/**
 * Adapter that shows search headers, airport results and city results.
 * View types: 0 header, 1 airport, 2 city.
 */
class SearchResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<HeaderItem> = emptyList()
    /**
     * The query may be null and is passed on unchanged to every search row bind.
     */
    private var query: String? = null

    fun updateSearch(searchList: List<HeaderItem>, query: String?) {
        this.query = query
        items = searchList
        // Every row is rebound with no diffing, so a new query also reaches rows already on
        // screen.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Each cast assumes the item's class matches its reported type. A mismatch fails with
            // ClassCastException.
            0 -> (holder as HeaderViewHolder).bind(getItem(position) as SearchHeaderModel)
            1 -> (holder as SearchViewHolder).bindSearchModel(getItem(position) as SearchModel, query)
            2 -> (holder as SearchViewHolder).bindCityModel(getItem(position) as CitySearchModel, query)
            else -> throw IllegalArgumentException("Provided type is not handled. Handled types are HeaderViewHolder, NearbyViewHolder, and SearchItemViewHolder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HeaderViewHolder.create(parent)
            2, 1 -> SearchViewHolder.create(parent)
            else -> throw IllegalArgumentException("Provided type is not handled. Handled types are HeaderViewHolder, NearbyViewHolder, and SearchItemViewHolder")
        }
    }

    private fun getItem(position: Int): HeaderItem {
        // There is no bounds check, so an out-of-range position throws IndexOutOfBoundsException.
        return items[position]
    }

    /**
     * Returns the adapter's own list reference.
     */
    fun getItems(): List<HeaderItem> {
        return items
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Any other HeaderType maps to -1, which onCreateViewHolder and onBindViewHolder reject
        // with IllegalArgumentException.
        return when (items[position].type) {
            HeaderItem.HeaderType.AIRPORT -> 1
            HeaderItem.HeaderType.HEADER_SEARCH -> 0
            HeaderItem.HeaderType.PRICELESS_CITY -> 2
            else -> -1
        }
    }

    companion object
}
