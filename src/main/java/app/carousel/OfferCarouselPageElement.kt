/*
 * Wraps one offer outlet as a carousel page element. The item id, details and favourite analytics
 * event are all read from that outlet. Equality and hashing are written by hand over all four
 * constructor properties, in the way a data class would do it. As a result, elements rebuilt from
 * equal data compare equal.
 */
package app.carousel

import app.analytics.FavouriteOfferEvent
import app.booking.OfferOutlet
import app.carousel3.CarouselPageElement
import app.inventory.Identifiable
import app.inventory.ItemType
import app.list.PageElement
import app.list.TextPageElement2
import app.prompt.AnalyticsEvent

class OfferCarouselPageElement(
    val offerOutlet: OfferOutlet,
    override val body: List<PageElement>,
    override val isBookmarked: Boolean?,
    override val image: TextPageElement2?
) : CarouselPageElement(),
        Identifiable {

    override fun getItemId(): String = offerOutlet.itemId

    /**
     * Any event field becomes null when the outlet or offer is missing. setFavourite is passed
     * through unchanged.
     */
    override fun toAnalyticsEvent(setFavourite: Boolean): AnalyticsEvent {
        val offer = offerOutlet.offer
        val outlet = offerOutlet.outlet
        return FavouriteOfferEvent(
            outlet?.name,
            outlet?.airportCode,
            offer?.category?.name,
            offer?.id,
            setFavourite
        )
    }

    override fun getDetails(): ItemType {
        return offerOutlet.details
    }

    /**
     * Compares the same four properties that hashCode combines. A new property must be added to
     * both so that equal elements keep equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferCarouselPageElement) return false

        if (offerOutlet != other.offerOutlet) return false
        if (body != other.body) return false
        if (isBookmarked != other.isBookmarked) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property in with a multiplier of 31. A null bookmark flag or image
        // contributes 0.
        var result = offerOutlet.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + (isBookmarked?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfferCarouselPageElement(offerOutlet=$offerOutlet, body=$body, isBookmarked=$isBookmarked, image=$image)"
    }
}
