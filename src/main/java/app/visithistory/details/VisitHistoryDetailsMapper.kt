/*
 * Turns a VisitHistoryDetail into a new VisitHistoryDetailsModel for the details page. toModel
 * creates the model and runs the apply steps, and the bookmark flag is copied last. Each step
 * writes its own fields, so their order does not change the result. Dates become strings in a day,
 * date, month and year pattern. The member charge fee becomes the rating text, and the airport
 * plus terminal become the location.
 */
package app.visithistory.details

import app.airport2.LoungeData
import app.device.BidiStringUtils
import app.inventory.Airport
import app.inventory.Terminal
import app.inventory.VisitHistory
import app.inventory.VisitHistoryDetail
import app.version.DateUtils
import com.rallazo.app.ui.visithistory.VisitHistoryDetailsModel
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class VisitHistoryDetailsMapper @Inject constructor() {
    private fun applyLocation(item: VisitHistoryDetail, ret: VisitHistoryDetailsModel) {
        ret.location = formatLocation(item.airport, item.terminal)
    }

    private fun applyImages(item: VisitHistoryDetail, ret: VisitHistoryDetailsModel) {
        // The image and name are set only when present, so otherwise the model keeps whatever
        // default it starts with.
        item.lounge?.also { lounge ->
            if (lounge.hasImages()) {
                ret.imageUrl = lounge.firstImageUrl
            }
            if (lounge.name != null) {
                ret.loungeName = lounge.name
            }
        }
    }

    private fun applyVisitSummary(item: VisitHistoryDetail, ret: VisitHistoryDetailsModel) {
        ret.loungeData = LoungeData(item.airport, item.terminal, item.lounge)
    }

    private fun applyReviewDetails(item: VisitHistoryDetail, ret: VisitHistoryDetailsModel) {
        val details = item.visitHistory
        // The rating field receives the formatted charge fee text, not a score.
        ret.rating = formatRating(details)
        ret.totalVisitors = details.totalVisitors
        ret.creationDate = formatDate(details.creationDate)
        ret.visitDate = formatDate(details.visitDate)
        ret.visitReference = details.visitReference
        ret.entitlementCount = details.entitlementCount
        // A missing status becomes DO_NOT_REVIEW, which makes RatingElementsFactory show no review
        // element.
        ret.loungeReviewStatus = details.loungeReviewStatus ?: VisitHistory.LoungeReviewStatus.DO_NOT_REVIEW
        ret.deluxe = details.isDeluxe
    }

    private fun formatDate(date: Date?): String =
        DateUtils.convertDateToString(date, "EEEE dd MMMM, yyyy")

    private fun formatLocation(airport: Airport?, terminal: Terminal?): String {
        val airportName = airport?.displayName
        val terminalName = terminal?.name
        // Both parts are required. If either one is null, the location is an empty string.
        if (airportName != null && terminalName != null) {
            return BidiStringUtils.formatBidi("%s %s", airportName, terminalName)
        } else {
            return ""
        }
    }

    private fun formatRating(details: VisitHistory): String =
            if (details.memberChargeFee != null)
                /**
                 * Locale.ENGLISH fixes the decimal point, so a fee of 12.5 with the currency GBP
                 * gives "12.50 GBP". A null currency prints as "null".
                 */
                String.format(Locale.ENGLISH, "%.2f %s", details.memberChargeFee, details.memberChargeCurrency)
            else
                ""

    fun toModel(visitHistoryDetails: VisitHistoryDetail): VisitHistoryDetailsModel {
        val ret = VisitHistoryDetailsModel()
        applyLocation(visitHistoryDetails, ret)
        applyImages(visitHistoryDetails, ret)
        applyReviewDetails(visitHistoryDetails, ret)
        applyVisitSummary(visitHistoryDetails, ret)
        ret.bookmarked = visitHistoryDetails.isBookmarked
        return ret
    }
}
