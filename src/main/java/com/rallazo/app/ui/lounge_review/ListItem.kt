/*
 * Rows of the review list: a rateable question with its bounds, or a text label.
 */
package com.rallazo.app.ui.lounge_review

sealed class ListItem {
    data class Question(val code: String, val text: String, val ratingMinValue: Int, val ratingMaxValue: Int, val mandatory: Boolean, var rating: Int = 0) : ListItem()
    data class Label(val text: String) : ListItem()
}
