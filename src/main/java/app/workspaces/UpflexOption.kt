/*
 * Analytics event for choosing an Upflex option, filed under workspace services with the caller's
 * label.
 */
package app.workspaces

import analytics.EventName
import app.prompt.AnalyticsEvent

class UpflexOption(label: String) : AnalyticsEvent() {
    override val eventName: String
        get() = "upflex_option_selected"
    override val label: String = label
    override val category: String
        get() = EventName.WORKSPACE_SERVICES.label
}
