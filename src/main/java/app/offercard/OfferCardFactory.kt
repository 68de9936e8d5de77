/*
 * Builds the header for an offer carousel card from the title resource of the offer category and a
 * subtitle made of the airport code and terminal name.
 */
package app.offercard

import android.app.Application
import app.booking.Offer
import app.booking.groupTitleRes
import app.carousel3.CarouselHeader
import app.carousel3.CarouselLayoutContainerHeader
import app.inventory.Airport
import app.inventory.Terminal
import javax.inject.Inject

class OfferCardFactory @Inject constructor(private val application: Application) {
    fun createOfferCard(
        terminal: Terminal?,
        airport: Airport,
        offerCategory: Offer.OfferCategory
    ): CarouselHeader {

        val cardTitle = application.getString(offerCategory.groupTitleRes())
        // Null or blank parts are dropped and the rest are joined with ", ", so "LHR" and "T5"
        // give "LHR, T5", while a null terminal gives "LHR".
        val cardSubTitle =
                listOf(
                        airport.iataCode,
                        terminal?.name
                )
                        .filterNot(CharSequence?::isNullOrBlank)
                        .joinToString()

        return CarouselLayoutContainerHeader(cardTitle, cardSubTitle)
    }
}
