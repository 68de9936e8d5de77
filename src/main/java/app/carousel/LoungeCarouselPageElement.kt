/*
 * Carousel card for a lounge that carries a bookmark flag and an image label, reports a
 * favourite-lounge analytics event, and exposes the lounge's details and item id through
 * Identifiable.
 */
package app.carousel

import app.analytics.FavouriteLoungeEvent
import app.carousel3.CarouselPageElement
import app.inventory.Identifiable
import app.inventory.ItemType
import app.inventory.Lounge
import app.list.TextPageElement2
import app.list.PageElement
import app.prompt.AnalyticsEvent

data class LoungeCarouselPageElement(
    val model: Lounge,
    override val image: TextPageElement2?,
    override val imageLabel: CharSequence?,
    override val body: List<PageElement>,
    override val isBookmarked: Boolean?
) : CarouselPageElement(), Identifiable {

    /**
     * Arguments are positional, so this order must match FavouriteLoungeEvent; exposure sits
     * fourth, before the lounge type.
     */
    override fun toAnalyticsEvent(exposure: Boolean): AnalyticsEvent = FavouriteLoungeEvent(
        model.name,
        model.loungeCode,
        model.airportId,
        exposure,
        model.type
    )

    /**
     * Both Identifiable members read straight from the wrapped lounge.
     */
    override fun getDetails(): ItemType = model.details

    override fun getItemId(): String = model.itemId
}
