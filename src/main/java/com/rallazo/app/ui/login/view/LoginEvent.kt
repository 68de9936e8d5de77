package com.rallazo.app.ui.login.view

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * Analytics event for a login attempt: whether it succeeded and the method used ("password" or
 * "biometrics").
 */
class LoginEvent(private val success: Boolean, private val loginType: String) : AnalyticsEvent() {

    override fun message() = EventName.LOGIN.label

    override fun action() = if (success) "success" else "failure"

    override fun extra(): String? = loginType
}
