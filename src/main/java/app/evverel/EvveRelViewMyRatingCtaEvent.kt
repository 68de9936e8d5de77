/*
 * Analytics event for the "view_my_rating_cta" action, labelled with the lounge id under the
 * lounge review category.
 */
package app.evverel

import analytics.EventName
import app.prompt.AnalyticsEvent

data class EvveRelViewMyRatingCtaEvent(private val loungeId: String): AnalyticsEvent() {
    override fun action(): String = "view_my_rating_cta"

    override fun label(): String = loungeId

    override fun category(): String = EventName.LOUNGE_REVIEW.label
}
