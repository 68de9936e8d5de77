package app.analytics2

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * An offer code generated at an outlet; the label names the outlet, its location and the offer's
 * category.
 */
data class GenerateCodeOfferEvent(
    private val outletName: String?,
    private val locationId: String?,
    private val categoryName: String?
) : AnalyticsEvent() {

    override fun category(): String = EventName.OFFERS.label

    override fun label(): String = "$outletName / $locationId / $categoryName"
}
