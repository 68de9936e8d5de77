/*
 * Converts visit history records between the stored entity and the domain object. Dates are stored
 * as strings in a single shared pattern and are parsed or formatted through DateUtils by two
 * companion extensions. When writing, nullable domain counts, the fee and the declined flag fall
 * back to zero or false, and the review status is set only when present. The mapper keeps no
 * state.
 */
package app.mapper

import airport.model.VisitHistoryEntity
import app.inventory.VisitHistory
import app.version.DateUtils
import java.util.Date
import javax.inject.Inject

class VisitHistoryMapper @Inject constructor() {

    /**
     * Both visitDate and creationDate are parsed with DATE_FORMAT. The review status is read from
     * the entity's enum accessor, and the other fields are copied straight across.
     */
    fun toVisitHistory(visitHistoryEntity: VisitHistoryEntity): VisitHistory {
        return VisitHistory(
                loungeCode = visitHistoryEntity.loungeCode,
                visitDate = visitHistoryEntity.visitDate.parseDate(),
                loungeReviewStatus = visitHistoryEntity.loungeReviewStatusEnum,
                visitType = visitHistoryEntity.visitType,
                memberChargeFee = visitHistoryEntity.memberChargeFee,
                nonMemberChargeCount = visitHistoryEntity.nonMemberChargeCount,
                memberChargeCount = visitHistoryEntity.memberChargeCount,
                memberChargeCurrency = visitHistoryEntity.memberChargeCurrency,
                memberChargeDeclined = visitHistoryEntity.isMemberChargeDeclined,
                visitReference = visitHistoryEntity.visitReference,
                creationDate = visitHistoryEntity.creationDate.parseDate(),
                totalGuests = visitHistoryEntity.totalGuests,
                totalVisitors = visitHistoryEntity.totalVisitors)
    }

    fun toVisitHistoryEntity(visitHistory: VisitHistory): VisitHistoryEntity {
        return VisitHistoryEntity().apply {
            this.creationDate = visitHistory.creationDate.formatDate()
            this.loungeCode = visitHistory.loungeCode
            // A null count, fee or flag in the domain object is stored as 0, 0.0 or false, so a
            // missing member charge count is written as 0.
            this.memberChargeCount = visitHistory.memberChargeCount ?: 0
            this.memberChargeCurrency = visitHistory.memberChargeCurrency
            this.isMemberChargeDeclined = visitHistory.memberChargeDeclined ?: false
            this.memberChargeFee = visitHistory.memberChargeFee ?: 0.0
            this.nonMemberChargeCount = visitHistory.nonMemberChargeCount ?: 0
            this.totalGuests = visitHistory.totalGuests ?: 0
            this.totalVisitors = visitHistory.totalVisitors ?: 0
            this.visitDate = visitHistory.visitDate.formatDate()
            this.visitType = visitHistory.visitType
            this.visitReference = visitHistory.visitReference
            // The setter runs only when a status is present, so a null status leaves the entity's
            // own default in place.
            visitHistory.loungeReviewStatus?.let(this::setLoungeReviewStatus)
        }
    }

    /**
     * Maps each history in list order.
     */
    fun toVisitHistoryEntities(visitHistories: List<VisitHistory>): List<VisitHistoryEntity> = visitHistories.map(this::toVisitHistoryEntity)

    companion object {

        // The write side formats with this pattern and the read side parses with it, so both use
        // the same string form, which has no time zone or fraction of a second.
        private val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        private fun Date?.formatDate(): String = DateUtils.convertDateToString(this, DATE_FORMAT)
        private fun String.parseDate() = DateUtils.parse(this, DATE_FORMAT)
    }
}
