/*
 * Analytics event for the "rate_my_visit_cta" action, labelled with the lounge id under the lounge
 * review category.
 */
package app.evverel

import analytics.EventName
import app.prompt.AnalyticsEvent

data class EvveRelRateMyVisitCtaEvent(private val loungeId: String): AnalyticsEvent() {
    override fun action(): String = "rate_my_visit_cta"

    override fun label(): String = loungeId

    override fun category(): String = EventName.LOUNGE_REVIEW.label
}
