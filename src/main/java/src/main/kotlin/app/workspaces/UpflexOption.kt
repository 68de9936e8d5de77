package app.workspaces

import analytics.EventName
import app.prompt.AnalyticsEvent

class UpflexOption(label: String) : AnalyticsEvent() {
    /**
     * The event name and category are fixed. Only the label differs per instance.
     */
    override fun getEventName(): String =
        "upflex_option_selected"
    override fun getLabel(): String = label
    override fun getCategory(): String =
        EventName.WORKSPACE_SERVICES.label
}
