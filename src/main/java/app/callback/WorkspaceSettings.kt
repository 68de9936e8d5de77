/*
 * Reads the workspace-visibility flag from the key-value store, treating a missing value as not
 * shown.
 */
package app.callback

import javax.inject.Inject
import storage.KeyValueStore

class WorkspaceSettings @Inject constructor(
        private var keyValueStore: KeyValueStore
) {

    fun isWorkspaceShown(): Boolean {
        return keyValueStore.getBoolean("SHOW_WORK_SPACE", false)
    }
}
