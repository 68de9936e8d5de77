package app.workspaces2

import javax.inject.Inject
import pn.u_2

class WorkspacesProvider @Inject constructor() {

    /**
     * Always returns the same single item wrapped by u_2.w.
     */
    fun getWorkspaces(): u_2<List<WorkspaceItem>> = u_2.w(
        listOf(WorkspaceItem.WorkspacesExperience)
    )
}
