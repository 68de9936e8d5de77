/*
 * An analytics event filed under the profile event name, carrying a caller-supplied action name
 * and no description.
 */
package app.profile3

import analytics.EventName
import app.prompt.AnalyticsEvent

class ProfileActionItem(private val actionName: String) : AnalyticsEvent() {

    override val eventName get() = EventName.PROFILE.label

    override fun getDescription(): String? = null

    override fun getActionName() = actionName
}
