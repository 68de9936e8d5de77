package com.rallazo.app.ui.login.view

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * Analytics event for leaving the launch login screen through its skip button.
 */
class SkipClickEvent : AnalyticsEvent() {

    override fun message() = EventName.LAUNCH_LOGIN.label

    override fun action() = "skip"
}
