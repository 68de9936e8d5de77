package app.profile3

import analytics.EventName
import app.prompt.AnalyticsEvent

/**
 * Profile analytics event with no description; only the action name varies.
 */
class ProfileActionItem(private val actionName: String) : AnalyticsEvent() {

    override fun getEventName() = EventName.PROFILE.label

    override fun getDescription(): String? = null

    override fun getActionName() = actionName
}
