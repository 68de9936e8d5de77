/*
 * Wraps a visit-history list item model as a carousel page element. It exposes the model's id and
 * item type, and turns a bookmark toggle into a favourite-lounge analytics event built from the
 * model's fields. Equality, hashing and the string form all cover the five constructor properties.
 */
package app.visithistory

import app.analytics.FavouriteLoungeEvent
import app.carousel3.CarouselPageElement
import app.inventory.Identifiable
import app.inventory.ItemType
import app.list.PageElement
import app.list.TextPageElement2
import app.prompt.AnalyticsEvent

class VisitHistoryCarouselPageElement(
    val model: VisitHistoryListItemModel,
    override val body: List<PageElement>,
    override val isBookmarked: Boolean?,
    override val image: TextPageElement2,
    override val imageLabel: CharSequence?
) : CarouselPageElement(), Identifiable {

    override fun getItemId() = model.getItemId()

    /**
     * A null item type from the model falls back to ItemType.UNKNOWN, so callers of getDetails
     * never get null.
     */
    override fun getDetails(): ItemType = model.getItemType() ?: ItemType.UNKNOWN

    /**
     * Reads the isBookmarked argument rather than the property of the same name, so the event
     * carries the state the caller passes in.
     */
    override fun toAnalyticsEvent(isBookmarked: Boolean): AnalyticsEvent? {
        return FavouriteLoungeEvent(
            loungeName = model.getLoungeName(),
            loungeCode = model.getItemId(),
            reference = model.getAirportCode(),
            isFavourite = isBookmarked,
            loungeType = model.getInventoryType()
        )
    }

    /**
     * Two elements are equal only when model, body, bookmark flag, image and image label all
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitHistoryCarouselPageElement) return false

        if (model != other.model) return false
        if (body != other.body) return false
        if (isBookmarked != other.isBookmarked) return false
        if (image != other.image) return false
        if (imageLabel != other.imageLabel) return false

        return true
    }

    /**
     * Folds the same five fields as equals with multiplier 31, using 0 for a null bookmark flag or
     * label, so equal elements always hash alike.
     */
    override fun hashCode(): Int {
        var result = model.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + (isBookmarked?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + (imageLabel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VisitHistoryCarouselPageElement(model=$model, body=$body, isBookmarked=$isBookmarked, image=$image, imageLabel=$imageLabel)"
    }
}
