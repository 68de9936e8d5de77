/*
 * Service option of the WORKSPACES type with a fixed, unlocalised description.
 */
package app.workspaces

import analytics.ServiceOption

class WorkspacesOption : ServiceOption(ServiceOption.ServiceOptionType.WORKSPACES) {
    override fun description(): String =
        "0 / Workspaces"

    companion object
}
