/*
 * Converts a visit history DTO from the API into the app's VisitHistory model, copying most fields
 * straight across. Both date strings go through one parser with a fixed pattern, and the raw
 * review status is turned into its model value by VisitHistory.fromValue.
 */
package app.data.visit

import app.inventory.VisitHistory
import app.version.DateUtils
import com.rallazo.api.dto.VisitHistoryDto
import javax.inject.Inject

internal class VisitHistoryMapper @Inject constructor() {

    /**
     * Both creationDate and visitDate must match this pattern, which has no zone offset or
     * fractional seconds; what happens on a mismatch is up to DateUtils.parse.
     */
    private fun parseDate(date: String) = DateUtils.parse(date, "yyyy-MM-dd'T'HH:mm:ss")

    fun toVisitHistory(visitHistoryDto: VisitHistoryDto): VisitHistory {
        return VisitHistory(
            creationDate = parseDate(visitHistoryDto.creationDate),
            loungeCode = visitHistoryDto.loungeCode,
            memberChargeCount = visitHistoryDto.memberChargeCount,
            memberChargeCurrency = visitHistoryDto.memberChargeCurrency,
            memberChargeDeclined = visitHistoryDto.isMemberChargeDeclined,
            loungeReviewStatus = VisitHistory.fromValue(visitHistoryDto.loungeReviewStatus),
            nonMemberChargeCount = visitHistoryDto.nonMemberChargeCount,
            memberChargeFee = visitHistoryDto.memberChargeFee,
            totalGuests = visitHistoryDto.totalGuests,
            visitDate = parseDate(visitHistoryDto.visitDate),
            visitReference = visitHistoryDto.visitReference,
            visitType = visitHistoryDto.visitType,
            totalVisitors = visitHistoryDto.totalVisitors,
        )
    }
}
