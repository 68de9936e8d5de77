/*
 * Immutable texts, drawable and toolbar back flag that describe one notice screen.
 */
package app.config

import androidx.annotation.DrawableRes

data class NoticeUiModel(
    val header: String,
    val content: String,
    val buttonText: String,
    @DrawableRes val drawableRes: Int,
    val shouldShowBackInToolbar : Boolean
)
