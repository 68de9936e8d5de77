/*
 * Wraps an active offer outlet as a carousel card holding prebuilt body and image elements, and
 * turns it into a favourite-offer analytics event.
 */
package app.carousel

import app.analytics.FavouriteOfferEvent
import app.booking.ActiveOfferOutlet
import app.carousel3.CarouselPageElement
import app.list.TextPageElement2
import app.list.PageElement
import app.prompt.AnalyticsEvent

data class ActiveOfferCarouselPageElement(
    val model: ActiveOfferOutlet,
    override val body: List<PageElement>,
    override val image: TextPageElement2?
) : CarouselPageElement() {

    /**
     * Every read off the outlet and offer is null-safe, so a missing outlet or offer gives null
     * event fields instead of failing.
     */
    override fun toAnalyticsEvent(exposure: Boolean): AnalyticsEvent {
        return FavouriteOfferEvent(
            model.offerOutlet.outlet?.name,
            model.offerOutlet.outlet?.airportCode,
            model.offerOutlet.offer?.category?.name,
            model.offerOutlet.offer?.id,
            exposure
        )
    }
}
