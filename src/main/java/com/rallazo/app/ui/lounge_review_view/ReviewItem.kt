/*
 * A closed set of review-list rows: a rating item with code, text and rating, or a text label.
 */
package com.rallazo.app.ui.lounge_review_view

sealed class ReviewItem {
    data class RatingItem(
        val code: String,
        val text: String,
        val rating: Int,
        val ratingMaxValue: Int
    ) : ReviewItem()

    data class Label(val text: String) : ReviewItem()
}
