/*
 * Analytics event for the notice: it reports the chosen action as its value, under a fixed
 * category and the notice label.
 */
package com.rallazo.app.ui.notice

import analytics.EventName
import app.prompt.AnalyticsEvent

class NoticeAnalyticsEvent(private val noticeAction: NoticeAction) : AnalyticsEvent() {

    /**
     * NoticeActivity tracks DISPLAY_MESSAGE and NoticeFragment tracks DISMISS_MESSAGE.
     */
    enum class NoticeAction(val value: String) {
        DISPLAY_MESSAGE("display_message"),
        DISMISS_MESSAGE("dismiss_message")
    }

    override fun value(): String = noticeAction.value

    override fun category(): String = "ACME LOUNGE ALTERNATIVES"

    override fun label(): String = EventName.LOUNGE_ALTERNATIVES_NOTICE.getLabel()
}
