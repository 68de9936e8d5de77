package app.analytics2

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * The membership card shown for a lounge; the label names the lounge by code and name.
 */
data class DmcEvent(private val loungeCode: String?, private val loungeName: String?) : AnalyticsEvent() {

    override fun category(): String = EventName.DMC.label

    override fun label(): String = "$loungeCode / $loungeName"
}
