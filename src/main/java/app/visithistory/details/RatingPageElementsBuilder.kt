/*
 * Builds the ordered list of elements for a visit's details page from a VisitHistoryDetailsModel.
 * buildPageElements puts an optional lounge title first, then an optional review element chosen by
 * the nested RatingElementsFactory, and decorates whichever of those comes last with a divider. It
 * then appends a details section of label and text pairs. All text elements are made by one
 * context-backed builder and differ only in margins and text appearance, which the private
 * configurers set. Missing dates, rating and reference show the cannot-be-loaded string, while a
 * null entitlement count leaves its pair out.
 */
package app.visithistory.details

import android.app.Application
import app.airport2.LoungeData
import app.inventory.VisitHistory.LoungeReviewStatus
import app.list.LoungeTitlePageElement
import app.list.Margins
import app.list.PageElement
import app.list.TextPageElement
import app.list.decorate
import app.list.textPageElement
import app.review.Rating
import app.ui.extensions.headerWithBullet
import com.rallazo.app.ui.visithistory.VisitHistoryDetailsModel
import presets.DefaultPresets
import resids.ColorIds
import resids.DimenIds
import resids.DrawableIds
import resids.RatingStrings
import resids.StringIds
import javax.inject.Inject

class RatingPageElementsBuilder @Inject constructor(
        private val ratingPageElementsFactory: RatingElementsFactory,
        private val context: Application) {

    // Blank or missing values fall back to the "cannot be loaded" text
    private fun textOrDefault(value: Any?): String {
        // A value that is not a String is shown through toString, so any type can be passed.
        val text = when (value) {
            is String -> if (value.isBlank()) context.getString(RatingStrings.cannotBeLoaded) else value
            null -> context.getString(RatingStrings.cannotBeLoaded)
            else -> value.toString()
        }
        return text
    }

    private fun quantityText(count: Int?, isDeluxe: Boolean): String {
        val text = when (count) {
            null -> context.getString(RatingStrings.cannotBeLoaded)
            else -> {
                // The id chosen by isDeluxe is used as a plurals resource. count selects the
                // quantity form and also fills the format argument, so a count of 3 picks the form
                // for 3 and substitutes 3.
                val quantityId = if (isDeluxe) ColorIds.colorPrimary else ColorIds.colorSecondary
                context.resources.getQuantityString(quantityId, count, count)
            }
        }
        return text
    }

    /**
     * Copies the lounge name, header, location label and airport header into a title element. A
     * null lounge or airport gives a null name or code, which is passed on as is.
     */
    private fun toHeaderElement(loungeData: LoungeData): PageElement {
        val loungeName = loungeData.lounge?.name
        val loungeCode = loungeData.loungeHeader
        val airportDetails = loungeData.locationLabel
        val airportCode = loungeData.airport?.headerWithBullet()

        return LoungeTitlePageElement(
                loungeName = loungeName,
                loungeCode = loungeCode,
                airportDetails = airportDetails,
                airportCode = airportCode)
    }

    /**
     * Returns a new list on each call. The details section is always added. showReviewElement set
     * to false removes the review element, and showVisitReference set to false removes the
     * reference pair.
     */
    fun buildPageElements(
            historyDetailsModel: VisitHistoryDetailsModel,
            showVisitReference: Boolean,
            showReviewElement: Boolean,
            rating: Rating?): List<PageElement> {
        val elements = mutableListOf<PageElement>()
        historyDetailsModel.loungeData?.also {
            elements += toHeaderElement(it)
        }

        // The factory returns null when no review element applies, and then nothing is added here.
        ratingPageElementsFactory.createElement(showReviewElement, historyDetailsModel.loungeReviewStatus, rating)?.also {
            elements.add(it)
        }

        // With no lounge data and no review element there is nothing to decorate, so no divider
        // is added.
        if (elements.isNotEmpty()) kotlin.run {
            val lastElement = elements.last()
            // The decorated element draws the last element with the divider below it, so it takes its place.
            val divider = lastElement.decorate(DefaultPresets.defaultPreset)
            // The list length does not change: with only a header, the list stays one element long
            // and holds the decorated header.
            elements[elements.lastIndex] = divider
        }

        kotlin.run {
            elements += sectionHeaderElement(RatingStrings.detailsHeader)
            // The location does not go through textOrDefault, so an empty location from the mapper
            // shows as empty text rather than the fallback.
            elements += textElement(historyDetailsModel.location)
            elements += labelElement(RatingStrings.visitDateLabel)
            elements += textElement(textOrDefault(historyDetailsModel.visitDate))
            elements += labelElement(RatingStrings.creationDateLabel)
            elements += textElement(textOrDefault(historyDetailsModel.creationDate))
            elements += labelElement(RatingStrings.ratingLabel)
            elements += textElement(textOrDefault(historyDetailsModel.rating))
            // A null count omits both the label and its value. The deluxe flag only chooses the
            // plural wording.
            historyDetailsModel.entitlementCount?.also {
                elements += labelElement(RatingStrings.entitlementCountLabel)
                elements += textElement(quantityText(it, historyDetailsModel.deluxe))
            }
            if (showVisitReference) {
                elements += labelElement(RatingStrings.visitReferenceLabel)
                elements += textElement(textOrDefault(historyDetailsModel.visitReference))
            }
        }
        return elements
    }

    /**
     * Value text uses the tertiary appearance, with a large top margin, a small bottom margin and
     * medium horizontal margins.
     */
    private fun textElement(text: String): TextPageElement {
        return textPageElement(context) {
            setText(text)
            margins(TextElementMarginsConfigurer::configureMargins)
            setTextAppearance(StringIds.stringTertiary)
        }
    }

    /**
     * Labels use the secondary appearance and set only horizontal margins.
     */
    private fun labelElement(textRes: Int): TextPageElement {
        return textPageElement(context) {
            setTextRes(textRes)
            margins(LabelElementMarginsConfigurer::configureMargins)
            setTextAppearance(StringIds.stringSecondary)
        }
    }

    /**
     * Section headers share the label appearance but add a tiny top margin.
     */
    private fun sectionHeaderElement(textRes: Int): TextPageElement {
        return textPageElement(context) {
            setTextRes(textRes)
            margins(SectionHeaderMarginsConfigurer::configureMargins)
            setTextAppearance(StringIds.stringSecondary)
        }
    }

    /**
     * The configurers are passed as function references to margins, which hands each one a
     * Margins.Builder to fill.
     */
    private object TextElementMarginsConfigurer {
        fun configureMargins(margins: Margins.Builder) {
            margins.setTop(DimenIds.marginLarge)
            val horizontal = DimenIds.marginMedium
            margins.setStart(horizontal)
            margins.setEnd(horizontal)
            margins.setBottom(DimenIds.marginSmall)
        }
    }

    private object LabelElementMarginsConfigurer {
        fun configureMargins(margins: Margins.Builder) {
            val horizontal = DimenIds.marginMedium
            margins.setStart(horizontal)
            margins.setEnd(horizontal)
        }
    }

    private object SectionHeaderMarginsConfigurer {
        fun configureMargins(margins: Margins.Builder) {
            margins.setTop(DimenIds.marginTiny)
            val horizontal = DimenIds.marginMedium
            margins.setStart(horizontal)
            margins.setEnd(horizontal)
        }
    }

    /**
     * Chooses the element for the review slot from the show flag, the review status and the
     * rating.
     */
    class RatingElementsFactory @Inject constructor(
            private val context: Application) {

        private fun createRatePrompt(): RateMyVisitPageElement {
            return RateMyVisitPageElement(
                    buttonTitle = context.getString(RatingStrings.rateMyVisit),
                    style = StringIds.stringPrimary,
                    background = DrawableIds.iconPrimary)
        }

        /**
         * Dimensions is the item type that registerRatingStars maps to ItemTypes.ratingStars, so a
         * reviewed visit is drawn as stars from the rating and its maximum.
         */
        private fun createReviewedElement(rating: Rating): Dimensions =
                Dimensions(rating.rating, rating.ratingMaxValue)

        fun createElement(
                showReview: Boolean,
                loungeReviewState: LoungeReviewStatus,
                rating: Rating?): PageElement? {
            val reviewElement: PageElement?
            reviewElement = when {
                !showReview || loungeReviewState == LoungeReviewStatus.DO_NOT_REVIEW -> null
                loungeReviewState == LoungeReviewStatus.NOT_REVIEWED -> createRatePrompt()
                loungeReviewState == LoungeReviewStatus.REVIEWED && rating != null -> createReviewedElement(rating)
                else -> null
            }
            return reviewElement
        }
    }
}
