package com.rallazo.app.ui.visithistory

import app.airport2.LoungeData
import app.inventory.VisitHistory

/**
 * What the visit details screen shows of one visit, filled field by field by
 * VisitHistoryDetailsMapper; a field it does not reach keeps its default.
 */
class VisitHistoryDetailsModel {
    var location: String = ""
    var imageUrl: String? = null
    var loungeName: String? = null
    var loungeData: LoungeData? = null
    var rating: String = ""
    var totalVisitors: Int? = null
    var creationDate: String? = null
    var visitDate: String? = null
    var visitReference: String? = null
    var entitlementCount: Int? = null
    var loungeReviewStatus: VisitHistory.LoungeReviewStatus = VisitHistory.LoungeReviewStatus.DO_NOT_REVIEW
    var deluxe: Boolean = false
    var bookmarked: Boolean = false

    val reviewStatus: VisitHistory.LoungeReviewStatus
        get() = loungeReviewStatus

    val isBookmarked: Boolean
        get() = bookmarked

    /** A reviewed visit has a rating to fetch once the details show. */
    val needsReload: Boolean
        get() = loungeReviewStatus == VisitHistory.LoungeReviewStatus.REVIEWED
}
