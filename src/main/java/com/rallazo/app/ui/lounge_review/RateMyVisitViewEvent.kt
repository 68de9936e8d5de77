/*
 * Analytics event for a viewed rating question. Its detail joins rating, max value, mandatory flag
 * and lounge id, e.g. "3 / 5 / true / L1".
 */
package com.rallazo.app.ui.lounge_review

import analytics.EventName
import app.prompt.AnalyticsEvent

class RateMyVisitViewEvent(private val ratingValue: Int, private val ratingMaxValue: Int, private val mandatory: Boolean, private val loungeId: String) : AnalyticsEvent() {
    override fun eventDetail(): String {
        return "$ratingValue / $ratingMaxValue / $mandatory / $loungeId"
    }

    override fun eventName(): String = "rate_my_visit_view"

    override fun category(): String = EventName.LOUNGE_REVIEW.label
}
