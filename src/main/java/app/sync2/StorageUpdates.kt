package app.sync2

import datastore.UpdateFileStorage

/**
 * Hands each update of this location sync result to the update file storage.
 */
fun LocationSyncData.subscribeStorageUpdates(updateFileStorage: UpdateFileStorage) {
    updates().onEach { updateFileStorage.store(it) }
}
