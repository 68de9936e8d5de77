package com.rallazo.app.ui.dmc

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * Analytics event sent when the card is switched between the device language and English.
 */
class LanguageSwitchEvent(fromLanguageCode: String, toLanguageCode: String) : AnalyticsEvent() {
    private val fromCode: String = fromLanguageCode
    private val toCode: String = toLanguageCode

    override fun getSwitchedToKey(): String {
        // For example, toCode "fr" gives "switched_to_fr".
        return String.format("switched_to_%s", toCode)
    }

    override fun getSwitchedFromKey(): String {
        return String.format("switched_from_%s", fromCode)
    }

    /**
     * Both directions are reported under the DUAL_DMC event type.
     */
    override fun getEventType(): String {
        return EventName.DUAL_DMC.label
    }

    companion object
}
