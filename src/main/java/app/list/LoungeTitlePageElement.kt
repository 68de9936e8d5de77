/*
 * Holds the texts of a lounge header row, all nullable, and builds them from airport, lounge or
 * offer data through LoungeTitleFactory. The from* methods map source fields onto the element's
 * slots, which LoungeTitleViewHolder reads by slot, not by meaning. The lounge and ticket builders
 * return null when none of their three key values exists.
 */
package app.list

import android.content.Context
import app.airport2.AirportData
import app.airport2.LoungeData
import app.inventory.Airport
import app.ui.extensions.formatSubtitle
import app.ui.extensions.headerWithBullet
import javax.inject.Inject
import offerdetails.OfferDetailsModel

data class LoungeTitlePageElement(
    val loungeName: String? = null,
    val loungeCode: String? = null,
    val openingHours: String? = null,
    val airportDetails: String? = null,
    val airportCode: String? = null,
    val ready2order: String? = null
) : PageElement() {
    class LoungeTitleFactory @Inject constructor() {
        fun fromAirport(airport: Airport): LoungeTitlePageElement {
            return fromAirportData(AirportData(airport))
        }

        fun fromAirportData(airportData: AirportData): LoungeTitlePageElement {
            return LoungeTitlePageElement(
                loungeName = airportData.country,
                airportDetails = airportData.location,
                airportCode = airportData.displayName
            )
        }

        /**
         * airportName and airportCode are null when loungeData.airport is null. They and
         * ready2Order alone never produce an element: an airport with no name, header or hours
         * gives null.
         */
        fun fromLoungeData(loungeData: LoungeData, context: Context): LoungeTitlePageElement? {
            val lounge = loungeData.lounge
            val ready2OrderMessageStr = lounge?.ready2Order
            val loungeNameStr = lounge?.name
            val loungeHeaderStr = loungeData.loungeHeader
            val openingHoursStr = lounge?.openingHours?.trim()
            val airportName = loungeData.airport?.let { it.formatSubtitle(loungeData.terminal, context) }
            val airportCode = loungeData.airport?.let { it.headerWithBullet() }

            if (loungeNameStr != null || loungeHeaderStr != null || openingHoursStr != null) {
                return LoungeTitlePageElement(loungeNameStr, loungeHeaderStr, openingHoursStr, airportName, airportCode, ready2OrderMessageStr)
            }

            return null
        }

        /**
         * offerTerms only takes part in the null check and is not stored. The trimmed outlet
         * location goes into the openingHours slot, and loungeCode and ready2order stay null. A
         * null offerDetails gives null.
         */
        fun fromTicket(offerDetails: OfferDetailsModel?, context: Context): LoungeTitlePageElement? {
            val openingHours = offerDetails?.offerTerms
            val location = offerDetails?.outletLocation?.trim()
            val loungeNameStr = offerDetails?.outletName
            val airportName = offerDetails?.getAirportTerminalLabel(context)
            val airportCode = offerDetails?.airportName

            if (openingHours != null || location != null || loungeNameStr != null) {
                return LoungeTitlePageElement(loungeNameStr, openingHours = location, airportDetails = airportName, airportCode = airportCode)
            }
            return null
        }
    }
}
