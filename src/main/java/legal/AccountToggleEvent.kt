package legal

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * Analytics event for switching biometric sign-in on or off from the account screen; label names
 * the control that was used.
 */
class AccountToggleEvent(private val enabled: Boolean, private val toggleLabel: String) : AnalyticsEvent() {
    override fun message() = EventName.BIOMETRICS_SETTINGS.label
    override fun action() = if (enabled) "on" else "off"
    override fun extra(): String? = toggleLabel
}
