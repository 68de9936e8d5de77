/*
 * UTU is the tax refund item: each of its own fields is passed straight to the matching
 * TransferItem constructor parameter.
 */
package app.quarovan

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class UTU(
    @StringRes val taxRefundTitle: Int,
    @StringRes val taxRefundCaption: Int,
    @DrawableRes val taxRefundImage: Int,
    val taxRefundAnalyticsLabel: String,
    val taxRefundWebViewElement: TravelServiceWebViewElement
) : TransferItem(
    title = taxRefundTitle,
    caption = taxRefundCaption,
    image = taxRefundImage,
    analyticsLabel = taxRefundAnalyticsLabel,
    webViewElement = taxRefundWebViewElement
)
