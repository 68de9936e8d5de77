/*
 * Mutable data holder for one visit's details. Every property has a default, so an instance can be
 * created empty and filled in field by field.
 */
package com.rallazo.app.ui.visithistory

import app.airport2.LoungeData
import app.inventory.VisitHistory

data class HistoryDetailsModel(
    var imageUrl: String = "",
    var title: String = "",
    var subtitle: String = "",
    var totalVisitors: Int? = null,
    var entitlements: Int? = null,
    var totalCost: String? = null,
    var dateProcessed: String? = null,
    var visitDate: String? = null,
    var loungeReviewStatus: VisitHistory.LoungeReviewStatus = VisitHistory.LoungeReviewStatus.DO_NOT_REVIEW,
    var visitReference: String = "",
    var loungeData: LoungeData? = null,
    var isBookmarked: Boolean = false,
    var isDeluxe: Boolean = false

)
{
    /**
     * True only for REVIEWED. The default DO_NOT_REVIEW and any other status return false.
     */
    fun isReviewed(): Boolean{
        return this.loungeReviewStatus == VisitHistory.LoungeReviewStatus.REVIEWED
    }
}
