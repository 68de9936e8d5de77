package com.rallazo.app.ui.lounge_review_view

import app.list.TextPageElement2

/**
 * progress starts as true, so a fresh state reads as still loading.
 */
data class ViewRatingState(
    val progress: Boolean = true,
    val items: List<ReviewItem> = emptyList(),
    val showComment: Boolean = false,
    val commentText: String? = null,
    val loungeImage: TextPageElement2? = null
)
