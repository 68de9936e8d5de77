/*
 * Car-rental entry for the travel-service list; its five values are passed straight to
 * TransferItem, so the base properties mirror these ones.
 */
package app.quarovan

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CarRental(
    @StringRes val carRentalTitle: Int,
    @StringRes val carRentalCaption: Int,
    @DrawableRes val carRentalImage: Int,
    val carRentalAnalyticsLabel: String,
    val carRentalWebViewElement: TravelServiceWebViewElement
) : TransferItem(
    carRentalTitle,
    carRentalCaption,
    carRentalImage,
    carRentalAnalyticsLabel,
    carRentalWebViewElement
)
