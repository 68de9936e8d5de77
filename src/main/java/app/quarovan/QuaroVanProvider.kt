/*
 * Builds the list of travel service items shown to the user, keeping only those whose feature flag
 * is on. getElements defers the work into a Single, and each item factory pairs title, caption and
 * image resources with an analytics label and a web view target whose URL comes from
 * CarTransferUrls.
 */
package app.quarovan

import app.transfers.CarTransferUrls
import app.travel.R
import com.rallazo.app.ui.quarovan.QuaroVanFeatureFlags
import io.reactivex.Single
import javax.inject.Inject

class QuaroVanProvider @Inject constructor(
    private val quaroVanFeatureFlags: QuaroVanFeatureFlags,
    private val travelServiceUrls: CarTransferUrls
) {
    /**
     * fromCallable reads the flags anew on each subscription and reports any exception from them
     * as onError.
     */
    fun getElements() = Single.fromCallable {
        buildElements()
    }

    private fun buildElements(): List<TransferItem> {
        val travelItems = mutableListOf<TransferItem>()
        // The order of these checks is the order of the returned list; with every flag off the
        // list is empty.
        with(quaroVanFeatureFlags) {
            if (isDutyFreeShoppingEnabled()) {
                // Duty free shopping is added as a ready value rather than built by a factory, so
                // it takes no URL from travelServiceUrls here.
                travelItems += TransferItem.DutyFreeShopping
            }
            if (isTaxRefundEnabled()) {
                travelItems += taxRefundElement()
            }
            if (isAirportTransferEnabled()) {
                travelItems += airportTransferElement()
            }
            if (isCarRentalEnabled()) {
                travelItems += carRentalElement()
            }
            if (isMeetAndGreetEnabled()) {
                travelItems += meetAndGreetElement()
            }
        }

        return travelItems
    }

    /**
     * Element factories are public, so they build an item even when its flag is off.
     */
    fun airportTransferElement(): TransferItem = AirportTransfer(
        airportTitle = R.string.airport_transfer_title,
        airportCaption = R.string.airport_transfer_caption,
        airportImage = R.drawable.airport_transfer_image,
        airportAnalyticsLabel = "Airport Transfer",
        airportWebViewElement = TravelServiceWebViewElement(
            webViewUrl = travelServiceUrls.transferUrl,
            webViewTitle = R.string.airport_transfer_web_view_title,
            disclaimerText = R.string.travel_service_disclaimer
        )
    )

    fun carRentalElement(): TransferItem = CarRental(
        carRentalTitle = R.string.car_rental_title,
        carRentalCaption = R.string.car_rental_caption,
        carRentalImage = R.drawable.car_rental_image,
        carRentalAnalyticsLabel = "Car Rental",
        carRentalWebViewElement = TravelServiceWebViewElement(
            webViewUrl = travelServiceUrls.bookingUrl,
            webViewTitle = R.string.car_rental_web_view_title,
            disclaimerText = R.string.travel_service_disclaimer
        )
    )

    /**
     * Uses the base URL and its own disclaimer, unlike airport transfer and car rental, which
     * share the travel service disclaimer.
     */
    fun meetAndGreetElement(): TransferItem = MeetAndGreet(
        meetAndGreetTitle = R.string.meet_and_greet_title,
        meetAndGreetCaption = R.string.meet_and_greet_caption,
        meetAndGreetImage = R.drawable.meet_and_greet_image,
        meetAndGreetAnalyticsLabel = "Meet & Greet",
        meetAndGreetWebViewElement = TravelServiceWebViewElement(
            webViewUrl = travelServiceUrls.baseUrl,
            webViewTitle = R.string.meet_and_greet_web_view_title,
            disclaimerText = R.string.meet_and_greet_disclaimer
        )
    )

    /**
     * Reuses the list title as the web view title and passes no disclaimer.
     */
    fun taxRefundElement(): TransferItem = UTU(
        taxRefundTitle = R.string.tax_refund_title,
        taxRefundCaption = R.string.tax_refund_caption,
        taxRefundImage = R.drawable.tax_refund_image,
        taxRefundAnalyticsLabel = "VATrefunds",
        taxRefundWebViewElement = TravelServiceWebViewElement(
            webViewUrl = travelServiceUrls.taxRefundUrl,
            webViewTitle = R.string.tax_refund_title,
            disclaimerText = null
        )
    )
}
