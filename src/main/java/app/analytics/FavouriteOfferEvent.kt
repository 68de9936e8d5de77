/*
 * Analytics event for favouriting or unfavouriting an offer. The label joins the described offer
 * type, name, count and code with slashes.
 */
package app.analytics

import analytics.EventName
import app.prompt.AnalyticsEvent

class FavouriteOfferEvent(
    private val name: String?,
    private val code: String?,
    private val offerType: String?,
    private val count: Int?,
    isFavourite: Boolean
) : AnalyticsEvent() {
    private val favouriteAction: String = if (isFavourite) "favourite" else "unfavourite"

    private fun describeOffer(offer: String?): String {
        // A null or blank type becomes "more offer". Otherwise the type is lowercased, so "Gold"
        // becomes "gold offer".
        return if (offer.isNullOrBlank()) {
            "more offer"
        } else {
            "${offer.lowercase()} offer"
        }
    }

    override fun eventAction(): String = favouriteAction

    override fun eventLabel(): String {
        // A null name, count or code prints as "null".
        return "${describeOffer(offerType)} / $name / $count / $code"
    }

    override fun eventCategory(): String = EventName.FAVOURITE_DETAILS.label
}
