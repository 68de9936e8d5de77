package app.workspaces

import analytics.ServiceOption

class WorkspacesOption : ServiceOption(ServiceOption.ServiceOptionType.WORKSPACES) {
    /**
     * A fixed literal, the same for every instance.
     */
    override val label: String
        get() = "0 / Workspaces"

    companion object
}
