/*
 * Airport-transfer entry for the travel-service list; each constructor value goes unchanged to
 * TransferItem, always with a non-null web-view element.
 */
package app.quarovan

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AirportTransfer(
    @StringRes val airportTitle: Int,
    @StringRes val airportCaption: Int,
    @DrawableRes val airportImage: Int,
    val airportAnalyticsLabel: String,
    val airportWebViewElement: TravelServiceWebViewElement
) : TransferItem(
    airportTitle,
    airportCaption,
    airportImage,
    airportAnalyticsLabel,
    airportWebViewElement
)
