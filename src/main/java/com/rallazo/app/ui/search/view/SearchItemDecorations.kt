package com.rallazo.app.ui.search.view

import androidx.recyclerview.widget.RecyclerView
import com.rallazo3.R
import app.list.DividerItemDecoration
import decoration.paddingStrategy
import searchlist.SearchSectionItem

val defaultItemDecoration: (RecyclerView, Int) -> DividerItemDecoration.PaddingStrategy = paddingStrategy()

/**
 * Reads itemProvider on every call, so lookups follow the current list. Section headers get no
 * padding, search and city rows get an 80dp inset, and everything else gets the default.
 */
fun <T> createItemDecoration(itemProvider: () -> List<T>): (recyclerView: RecyclerView, position: Int) -> DividerItemDecoration.PaddingStrategy {
    return { recyclerView: RecyclerView, position: Int ->
        when (itemProvider()[recyclerView.g0(recyclerView.getChildAt(position))]) {
            is SearchSectionItem -> DividerItemDecoration.NONE
            is SearchModel -> DividerItemDecoration.PaddingStrategy(R.dimen.margin_80dp)
            is CitySearchModel -> DividerItemDecoration.PaddingStrategy(R.dimen.margin_80dp)
            else -> defaultItemDecoration(recyclerView, position)
        }
    }
}

/**
 * Marks only section headers, search rows and city rows as decorated. A lookup outside the list
 * throws.
 */
fun <T> createDecoratedItemChecker(itemProvider: () -> List<T>): (recyclerView: RecyclerView, position: Int) -> Boolean {
    return { recyclerView: RecyclerView, position: Int ->
        when (itemProvider()[recyclerView.g0(recyclerView.getChildAt(position))]) {
            is SearchSectionItem, is SearchModel, is CitySearchModel -> true
            else -> false
        }
    }
}
