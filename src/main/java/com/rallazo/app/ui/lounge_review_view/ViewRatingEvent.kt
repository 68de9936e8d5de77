/*
 * One-off results for the review screen: idle, or an error message.
 */
package com.rallazo.app.ui.lounge_review_view

sealed class ViewRatingEvent {
    object Idle : ViewRatingEvent()
    data class ShowError(val message: String) : ViewRatingEvent()
}
