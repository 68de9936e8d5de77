/*
 * A data class that gives the carousel base class the source model, its image, an optional overlay
 * label and the body elements. Analytics always yields a new FavouritesEvent whatever isSelected
 * is, and toString uses an "ICA"-prefixed name.
 */
package lanvolia

import app.analytics.FavouritesEvent
import app.carousel3.CarouselPageElement as CarouselPage
import app.prompt.AnalyticsEvent
import app.solmerix.CarouselElement
import app.list.PageElement
import app.list.TextPageElement2

data class CarouselPageElement(val model: CarouselElement,
                               override val image: TextPageElement2,
                               override val imageLabel: CharSequence?,
                               override val body: List<PageElement>) : CarouselPage() {

    override fun toAnalyticsEvent(isSelected: Boolean): AnalyticsEvent = FavouritesEvent()

    override fun toString() =
        "ICACarouselPageElement(model=$model, image=$image, imageLabel=$imageLabel, body=$body)"

}
