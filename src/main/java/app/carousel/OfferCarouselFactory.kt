/*
 * Builds carousel cards for offer outlets. Each card gets an image from the outlet's first image
 * URL and a body list. The body always starts with the type label, followed by an optional name
 * label and an optional sub label. Null or blank strings are skipped, so a body holds one to three
 * elements. The two single-card builders differ only in the sub label's source: the offer's short
 * description or an airport's display name. The bookmark flag is passed through unchanged,
 * including null.
 */
package app.carousel

import android.app.Application
import app.booking.OfferOutlet
import app.carousel3.CarouselPageElement
import app.carousel3.createEllipsizedSubLabel
import app.carousel3.createEllipsizedLabel
import app.carousel3.createCarouselTypeLabel
import app.inventory.Airport
import app.list.BaseImagePageElement
import app.list.PageElement
import javax.inject.Inject

class OfferCarouselFactory @Inject constructor(private val context: Application) {

    fun createCarouselElement(offerOutlet: OfferOutlet, isBookmarked: Boolean?): OfferCarouselPageElement {
        val image = BaseImagePageElement(offerOutlet.firstImageUrl)
        val body = mutableListOf<PageElement>()
        body.add(createCarouselTypeLabel(context))

        // `this@run` names the outlet-name string. Inside the builder lambda, a plain `this` would
        // refer to the builder instead.
        offerOutlet.outlet?.name?.run {
            if (!isBlank()) {
                body.add(createEllipsizedLabel(context) {
                    setText(this@run)
                })
            }
        }


        // A missing offer or a blank description leaves the body as the type label plus, at most,
        // the name.
        offerOutlet.offer?.shortDescription?.run {
            if (!isBlank()) {
                body.add(createEllipsizedSubLabel(context) {
                    setText(this@run)
                })
            }
        }

        return OfferCarouselPageElement(offerOutlet, body, isBookmarked, image)
    }

    fun createCarouselElements(
        data: Map<OfferOutlet, Boolean?>
    ): List<CarouselPageElement> {
        // Produces one card per map entry, in the map's iteration order. Map keys are unique, so
        // each outlet appears once.
        return data.entries.mapTo(mutableListOf()) {
            createCarouselElement(it.key, it.value)
        }
    }

    /**
     * Same layout as createCarouselElement, but the sub label shows the airport display name
     * instead of the offer description.
     */
    fun createCarouselElementWithType(
        offerOutlet: OfferOutlet,
        type: Airport?,
        isBookmarked: Boolean?
    ): CarouselPageElement {

        val image = BaseImagePageElement(offerOutlet.firstImageUrl)

        // Body
        val body = mutableListOf<PageElement>()
        body.add(createCarouselTypeLabel(context))

        offerOutlet.outlet?.name?.run {
            if (!isBlank()) {
                body.add(createEllipsizedLabel(context) {
                    setText(this@run)
                })
            }
        }

        // A null airport or a blank display name gives a body of only the type label and the name,
        // if present.
        type?.displayName?.run {
            if (!isBlank()) {
                body.add(createEllipsizedSubLabel(context) {
                    setText(this@run)
                })
            }
        }

        return OfferCarouselPageElement(offerOutlet, body, isBookmarked, image)
    }
}
