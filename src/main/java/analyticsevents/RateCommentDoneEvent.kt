/*
 * Analytics event in the lounge review category for finishing a rating comment, labelled with the
 * lounge id.
 */
package analyticsevents

import analytics.EventName
import app.prompt.AnalyticsEvent

class RateCommentDoneEvent(
    private val loungeId: String
) : AnalyticsEvent() {
    override fun eventName(): String = "rate_comment_done_cta"
    override fun eventLabel(): String = loungeId
    override fun eventCategory(): String = EventName.LOUNGE_REVIEW.label
}
