/*
 * Lists the one-off actions the lounge review screen can be told to perform: one carries a message
 * and five carry no data.
 */
package com.rallazo.app.ui.lounge_review

sealed class LoungeReviewEffect {
    data class ShowSnackbar(val message: String) : LoungeReviewEffect()
    object ShowLoading : LoungeReviewEffect()
    object NavigateBack : LoungeReviewEffect()
    object ShowError : LoungeReviewEffect()
    object NavigateUp : LoungeReviewEffect()
    object HideKeyboard : LoungeReviewEffect()
}
