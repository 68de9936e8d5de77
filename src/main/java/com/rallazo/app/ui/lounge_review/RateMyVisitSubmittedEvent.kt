/*
 * Analytics event for a submitted visit rating. Its detail joins visit reference, question id and
 * rating with " / ", e.g. "V1 / q3 / 4".
 */
package com.rallazo.app.ui.lounge_review

import analytics.EventName
import app.prompt.AnalyticsEvent

class RateMyVisitSubmittedEvent(private val questionId: String, private val rating: Int, action: QuestionAction, private val visitReference: String) : AnalyticsEvent() {
    override fun eventName(): String = "rate_my_visit_submitted"

    override fun eventDetail(): String = "$visitReference / $questionId / $rating"

    override fun category(): String = EventName.LOUNGE_REVIEW.label

    enum class QuestionAction {
        SELECTED, INCREASED, DECREASED, DESELECTED
    }
}
