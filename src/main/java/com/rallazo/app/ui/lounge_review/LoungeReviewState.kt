/*
 * Immutable screen state for the lounge review; the defaults describe a loading screen with
 * nothing to submit.
 */
package com.rallazo.app.ui.lounge_review

import app.list.TextPageElement2

data class LoungeReviewState(
    val progress: Boolean = true,
    val loungeName: String? = null,
    val items: List<ListItem> = listOf(),
    val showComment: Boolean = false,
    val canContinue: Boolean = false,
    val loungeImage: TextPageElement2? = null,
    val userFeedback: String? = null,
)
