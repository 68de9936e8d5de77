/*
 * Builds an ActiveOfferCarouselPageElement from an ActiveOfferOutlet: an image element from the
 * outlet's first image URL with a category placeholder, plus an ordered body list. The body starts
 * with the carousel type label, then adds the outlet name and the offer's short description, each
 * only when present and not blank.
 */
package app.carousel

import android.app.Application
import app.booking.ActiveOfferOutlet
import app.carousel3.createEllipsizedSubLabel
import app.carousel3.createEllipsizedLabel
import app.carousel3.createCarouselTypeLabel
import app.list.BaseImagePageElement
import app.list.PageElement
import app.ui.ProductCategoryMapper
import javax.inject.Inject

class ActiveOfferCarouselPageElementFactory @Inject constructor(
    private val context: Application,
    private val drawableForCategoryFactory: ProductCategoryMapper
) {

    fun create(activeOfferOutlet: ActiveOfferOutlet): ActiveOfferCarouselPageElement {

        val outletBooking = activeOfferOutlet.offerOutlet
        // The placeholder is supplied by the mapper whether or not a URL exists.
        val imagePageElement = BaseImagePageElement(
            url = outletBooking.firstImageUrl,
            placeholder = drawableForCategoryFactory.forItem(outletBooking)
        )

        val bodyElements = mutableListOf<PageElement>()
        bodyElements.add(
            createCarouselTypeLabel(context)
        )
        // Inside apply, this is the name string, and this@apply passes it into the label builder,
        // whose own receiver would otherwise shadow it; a name made only of spaces adds no label.
        outletBooking.outlet?.name?.apply {
            if (isNotBlank()) {
                bodyElements.add(
                    createEllipsizedLabel(context) {
                        text = this@apply
                    }
                )
            }
        }
        outletBooking.offer?.shortDescription?.apply {
            if (isNotBlank()) {
                bodyElements.add(
                    createEllipsizedSubLabel(context) {
                        text = this@apply
                    }
                )
            }
        }

        return ActiveOfferCarouselPageElement(activeOfferOutlet, bodyElements, imagePageElement)
    }
}
