/*
 * Builds one carousel element for a past lounge visit from a VisitHistoryDetail.
 * createCarouselElement stacks body lines in a fixed order: lounge type, lounge name, location and
 * an optional not-reviewed badge, skipping any line whose data is missing. It copies identifying
 * fields into a VisitHistoryListItemModel and picks the image through createLoungeTypeLabel. The
 * injected loungeTypeLabelFactory makes the lounge-type line, and the brand from the environment
 * config decides whether the badge appears.
 */
package app.visithistory

import android.app.Application
import app.carousel3.createLabel
import app.carousel3.createEllipsizedSubLabel
import app.carousel3.createEllipsizedLabel
import app.config4.Brand
import app.config4.EnvironmentConfig
import app.inventory.Airport
import app.inventory.Lounge
import app.inventory.VisitHistory
import app.list.BaseImagePageElement
import app.list.PageElement
import app.profile4.Profile
import app.resources.DrawableRes
import app.resources.StringRes
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class VisitHistoryElementFactory @Inject constructor(
    private val context: Application,
    private val loungeTypeLabelFactory: ApiHostInterceptor,
    private val appDetails: EnvironmentConfig) {

    /**
     * A null lounge or a null or blank first image URL both lead to the placeholder drawable.
     */
    private fun createLoungeTypeLabel(lounge: Lounge?): BaseImagePageElement {
        val avatarUrl = lounge?.getFirstImageUrl()
        return if (avatarUrl.isNullOrBlank()) {
            // no image URL: show the placeholder drawable
            BaseImagePageElement(null, DrawableRes.image_placeholder)
        } else {
            BaseImagePageElement(avatarUrl)
        }
    }

    fun createCarouselElement(model: VisitHistoryDetail): VisitHistoryCarouselPageElement {
        val pageBody: MutableList<PageElement> = mutableListOf()
        val title = model.lounge.getName()

        // listOfNotNull drops a missing name or country, and joinToString separates with ", ".
        // Name "A" with a null country gives "A", and both present gives "A, B".
        val locationBuilder = listOfNotNull(model.airport.getDisplayName(),  model.airport.getDisplayCountry())
        val subtitle = locationBuilder.joinToString()

        // first line: indicator of Lounge type
        if (model.lounge.getType() != null) {
            // Always passes a null entitlement, and the profile may itself be null.
            pageBody.add(loungeTypeLabelFactory.bindModel(model.lounge, null, model.profile))
        }

        //second line: 'who' aka title
        if (!title.isNullOrBlank()) {
            pageBody.add(createEllipsizedLabel(context) { text = title })
        }
        //third line: 'where' aka location
        if (!subtitle.isBlank()) {
            // When both the airport name and the country are null the subtitle is an empty string,
            // so no location line is added.
            pageBody.add(createEllipsizedSubLabel(context) { text = subtitle })
        }
        // The badge is added only for Brand.PP with status NOT_REVIEWED. A null status or any
        // other brand adds nothing.
        if (appDetails.getBrand() == Brand.PP
            && model.reviewStatus == VisitHistory.LoungeReviewStatus.NOT_REVIEWED
        ) {
            pageBody.add(createLabel(context) { textRes = StringRes.not_reviewed_badge })
        }

        // Arguments are positional and must follow the model's constructor order. Here airportCode
        // receives lounge.getAirportId() and inventoryType receives lounge.getType().
        val listItemModel = VisitHistoryListItemModel(
            model.deliveryId, model.visitReference, model.lounge.getItemId(), model.lounge.getDetails(),
            model.visitDate, model.lounge.getName(), model.lounge.getAirportId(), model.lounge.getType())


        // The image label is the lounge's getReady2Order value uppercased with the default locale,
        // and a null value stays null.
        return VisitHistoryCarouselPageElement(
            listItemModel,
            body = pageBody,
            isBookmarked = model.isBookmarked,
            image = createLoungeTypeLabel(model.lounge),
            imageLabel = model.lounge.getReady2Order()?.uppercase(Locale.getDefault())
        )
    }


    /**
     * Input bundle for createCarouselElement. Its lounge and airport are non-null, while every
     * other field may be null.
     */
    class VisitHistoryDetail (
        val deliveryId: String?,
        val visitDate: Date?,
        val visitReference: String?,
        val lounge: Lounge,
        val airport: Airport,
        val isBookmarked: Boolean?,
        val profile: Profile?,
        val reviewStatus: VisitHistory.LoungeReviewStatus?
    ) {
        /**
         * Compares all eight fields, and two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VisitHistoryDetail) return false

            if (deliveryId != other.deliveryId) return false
            if (visitDate != other.visitDate) return false
            if (visitReference != other.visitReference) return false
            if (lounge != other.lounge) return false
            if (airport != other.airport) return false
            if (isBookmarked != other.isBookmarked) return false
            if (profile != other.profile) return false
            if (reviewStatus != other.reviewStatus) return false

            return true
        }

        /**
         * Hash starts from deliveryId (0 if null) and folds each following field as 31 * result +
         * hash, with 0 for null.
         */
        override fun hashCode(): Int {
            var result = deliveryId?.hashCode() ?: 0
            result = 31 * result + (visitDate?.hashCode() ?: 0)
            result = 31 * result + (visitReference?.hashCode() ?: 0)
            result = 31 * result + lounge.hashCode()
            result = 31 * result + airport.hashCode()
            result = 31 * result + (isBookmarked?.hashCode() ?: 0)
            result = 31 * result + (profile?.hashCode() ?: 0)
            result = 31 * result + (reviewStatus?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "VisitHistoryDetail(deliveryId=$deliveryId, visitDate=$visitDate, visitReference=$visitReference, lounge=$lounge, airport=$airport, isBookmarked=$isBookmarked, profile=$profile, reviewStatus=$reviewStatus)"
        }

    }

}
