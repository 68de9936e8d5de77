/*
 * Analytics event "rate_my_visit_close_cta" in the lounge review category, with the lounge id as
 * its detail.
 */
package com.rallazo.app.ui.lounge_review

import analytics.EventName
import app.prompt.AnalyticsEvent

class RateMyVisitCloseEvent(private val loungeId: String) : AnalyticsEvent() {
    override fun eventName(): String = "rate_my_visit_close_cta"

    override fun eventDetail(): String = loungeId

    override fun category(): String = EventName.LOUNGE_REVIEW.label
}
