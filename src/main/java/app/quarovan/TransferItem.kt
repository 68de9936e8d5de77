/*
 * Sealed base for travel-service list rows, holding text and image resource ids, an analytics
 * label and an optional web-view element.
 */
package app.quarovan

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.list.PageElement

sealed class TransferItem(
    @StringRes val title: Int,
    @StringRes val caption: Int,
    @DrawableRes val image: Int,
    val analyticsLabel: String,
    val webViewElement: TravelServiceWebViewElement? = null
) : PageElement() {

    /**
     * Passes no web-view element, so it stays null.
     */
    object DutyFreeShopping : TransferItem(
        R.string.duty_free_shopping_title,
        R.string.duty_free_shopping_caption,
        R.drawable.duty_free_shopping, "Duty Free Shopping"
    )
}
