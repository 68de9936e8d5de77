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
) {
    /** The rows the reviews list shows. */
    val reviews: List<ReviewItem>
        get() = items

    /** Whether the visit has ratings to list. */
    val hasReviews: Boolean
        get() = items.any { it is ReviewItem.RatingItem }

    /** The lounge's title, the label the rows start with. */
    val title: String?
        get() = (items.firstOrNull() as? ReviewItem.Label)?.text
}
