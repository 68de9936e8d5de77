package tracking

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * Analytics event for the member's answer to storing the password for biometric login, with the
 * screen the answer was given on.
 */
class PasswordStorageEvent(private val stored: Boolean, private val source: String) : AnalyticsEvent() {

    override fun message() = EventName.BIOMETRICS_SETTINGS.label

    override fun action() = if (stored) "enabled" else "disabled"

    override fun extra(): String? = source
}
