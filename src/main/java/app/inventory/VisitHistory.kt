/*
 * Describes one lounge or airport visit, with its visitor, guest and charge counts, plus a review
 * status enum and a lookup that turns stored strings into that enum.
 */
package app.inventory

import java.util.Date

/**
 * A history of lounge/airport visits
 */
data class VisitHistory(
        val loungeCode: String,
        val visitDate: Date?,
        val totalVisitors: Int?,
        val totalGuests: Int? = null,
        val visitReference: String,
        val visitType: String? = null,
        val creationDate: Date?,
        val nonMemberChargeCount: Int?,
        val memberChargeCount: Int? = null,
        val memberChargeCurrency: String?,
        val memberChargeFee: Double?,
        val memberChargeDeclined: Boolean? = null,
        val loungeReviewStatus: LoungeReviewStatus?,
        val isDeluxe: Boolean = false,
        val entitlementCount: Int? = null
) {
    /**
     * Each constant carries the exact string that fromValue matches against.
     */
    enum class LoungeReviewStatus(val value: String) {
        REVIEWED("reviewed"),
        NOT_REVIEWED("notReviewed"),
        DO_NOT_REVIEW("doNotReview")
    }

    companion object {
        // Unrecognised or missing values fall back to DO_NOT_REVIEW
        fun fromValue(value: String?): LoungeReviewStatus {
            // Matching is exact and case-sensitive, so "Reviewed" or null falls through to
            // DO_NOT_REVIEW.
            return when (value) {
                LoungeReviewStatus.REVIEWED.value -> LoungeReviewStatus.REVIEWED
                LoungeReviewStatus.NOT_REVIEWED.value -> LoungeReviewStatus.NOT_REVIEWED
                LoungeReviewStatus.DO_NOT_REVIEW.value -> LoungeReviewStatus.DO_NOT_REVIEW
                else -> LoungeReviewStatus.DO_NOT_REVIEW
            }
        }
    }
}
