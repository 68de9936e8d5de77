package app.carousel3

import app.list.PageElement
import app.list.TextPageElement2
import app.prompt.AnalyticsEvent

/**
 * One card within a carousel: an image with an optional label over it, a bookmark state (null when
 * the card can't be bookmarked) and the body elements listed under the image.
 */
abstract class CarouselPageElement : PageElement() {

    abstract val image: TextPageElement2?

    open val imageLabel: CharSequence?
        get() = null

    abstract val body: List<PageElement>

    open val isBookmarked: Boolean?
        get() = null

    /**
     * The analytics event for saving ([isSaved] true) or removing this card from the favourites.
     */
    abstract fun toAnalyticsEvent(isSaved: Boolean): AnalyticsEvent?
}
