/*
 * Holds one search screen snapshot: keyword, flags, header items and an optional error.
 */
package com.rallazo.app.ui.search.view

import app.search.HeaderItem

data class SearchModelState(
    val keyword: String,
    val emptyState: Boolean,
    val preSearchEnabled: Boolean,
    val data: List<HeaderItem>,
    val error: Throwable?
)
