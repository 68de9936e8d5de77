/*
 * Builds two per-row callbacks for the divider decoration, one choosing a row's inset and one
 * deciding whether the row is decorated. Both turn a child index into an adapter position and
 * fetch the item from the provider on every call, so they follow the adapter's current list.
 */
package com.rallazo.app.ui.search.view

import androidx.recyclerview.widget.RecyclerView
import com.rallazo3.R
import app.list.DividerItemDecoration
import app.list.paddingStrategy
import app.search.SearchHeaderModel

val defaultItemDecoration: (RecyclerView, Int) -> DividerItemDecoration.PaddingStrategy = paddingStrategy()

/**
 * Search and city rows get a margin_80dp inset and headers get the default; any other item, or a
 * position outside the list, falls back to defaultItemDecoration.
 */
fun <T> createItemDecoration(itemProvider: () -> List<T>): (recyclerView: RecyclerView, position: Int) -> DividerItemDecoration.PaddingStrategy {
    return { recyclerView: RecyclerView, position: Int ->
        when (itemProvider().getOrNull(recyclerView.getChildAdapterPosition(recyclerView.getChildAt(position)))) {
            is SearchHeaderModel -> DividerItemDecoration.defaultPaddingStrategy
            is SearchModel -> DividerItemDecoration.PaddingStrategy(R.dimen.margin_80dp)
            is CitySearchModel -> DividerItemDecoration.PaddingStrategy(R.dimen.margin_80dp)
            else -> defaultItemDecoration(recyclerView, position)
        }
    }
}

/**
 * Marks only section headers, search rows and city rows as decorated. A lookup outside the list
 * is not decorated.
 */
fun <T> createDecoratedItemChecker(itemProvider: () -> List<T>): (recyclerView: RecyclerView, position: Int) -> Boolean {
    return { recyclerView: RecyclerView, position: Int ->
        when (itemProvider().getOrNull(recyclerView.getChildAdapterPosition(recyclerView.getChildAt(position)))) {
            is SearchHeaderModel, is SearchModel, is CitySearchModel -> true
            else -> false
        }
    }
}
