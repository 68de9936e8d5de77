package com.rallazo.app.ui.search.view

import searchdata.SearchItem

/**
 * Data class, so two states with equal fields compare equal.
 */
data class SearchModelState(
    val keyword: String,
    val emptyState: Boolean,
    val preSearchEnabled: Boolean,
    val data: List<SearchItem>,
    val error: Throwable?
)
