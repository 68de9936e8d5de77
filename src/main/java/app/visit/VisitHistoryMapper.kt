/*
 * Converts a VisitHistoryDto into a VisitHistory. Most fields are copied straight across; the two
 * date strings are parsed into Date objects, and the review status is converted through
 * VisitHistory.fromValue.
 */
package app.visit

import app.inventory.VisitHistory
import app.version.DateUtils
import com.rallazo.api.dto.VisitHistoryDto
import java.util.Date
import javax.inject.Inject

class VisitHistoryMapper @Inject constructor(){

    /**
     * The pattern has no time zone or fraction of a second, so both dates must match this exact
     * local date-time layout, for example 2020-01-31T14:05:00.
     */
    private fun parseDate(s:String): Date {
        return DateUtils.parse(s, "yyyy-MM-dd'T'HH:mm:ss")
    }

    fun toVisit(visitHistoryDto: VisitHistoryDto): VisitHistory {
        val creationDate = parseDate(visitHistoryDto.creationDate)
        val visitDate = parseDate(visitHistoryDto.visitDate)

        return VisitHistory(
            loungeCode = visitHistoryDto.loungeCode,
            visitDate = visitDate,
            totalVisitors = visitHistoryDto.totalVisitors,
            totalGuests = visitHistoryDto.totalGuests,
            visitReference = visitHistoryDto.visitReference,
            visitType = visitHistoryDto.visitType,
            creationDate = creationDate,
            nonMemberChargeCount = visitHistoryDto.nonMemberChargeCount,
            memberChargeCount = visitHistoryDto.memberChargeCount,
            memberChargeCurrency = visitHistoryDto.memberChargeCurrency,
            memberChargeFee = visitHistoryDto.memberChargeFee,
            memberChargeDeclined = visitHistoryDto.isMemberChargeDeclined,
            loungeReviewStatus = VisitHistory.fromValue(visitHistoryDto.loungeReviewStatus)
        )
    }
}
