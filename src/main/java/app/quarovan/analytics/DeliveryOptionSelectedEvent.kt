/*
 * An analytics event for a chosen delivery option, filed under Travel Services with a Duty Free
 * Shopping prefix.
 */
package app.quarovan.analytics

import app.prompt.AnalyticsEvent

data class DeliveryOptionSelectedEvent(private val selectedOption: String) : AnalyticsEvent() {
    override fun eventName() = "delivery_option_selected"
    override fun description() = "Duty Free Shopping / $selectedOption"
    override fun category() = "Travel Services"
}
