package app.workspaces2

import javax.inject.Inject
import io.reactivex.Single

class WorkspacesProvider @Inject constructor() {

    /**
     * Always returns the same single item wrapped by Single.w.
     */
    fun getWorkspaces(): Single<List<WorkspaceItem>> = Single.just(
        listOf(WorkspaceItem.WorkspacesExperience)
    )
}
