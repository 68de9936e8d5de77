/*
 * Keeps the current and previous version values in the key-value store, where 0 means no value has
 * been recorded.
 */
package com.rallazo.migration

import app.config4.EnvironmentConfig
import javax.inject.Inject
import storage.KeyValueStore

class AppVersionStorage @Inject constructor(
    private val keyValueStore: KeyValueStore,
    private val appDetails: EnvironmentConfig
) {
    companion object {
        private const val CURRENT_VERSION_KEY = "CURRENT_VERSION_KEY"
        private const val PREVIOUS_VERSION_KEY = "PREVIOUS_VERSION_KEY"
    }

    val currentVersion: Long
        get() = keyValueStore.getLong(CURRENT_VERSION_KEY, 0)

    val previousVersion: Long
        get() = keyValueStore.getLong(PREVIOUS_VERSION_KEY, 0)

    /**
     * The new value is read from appDetails.cacheTtl. When it differs from the stored one, the old
     * value moves to previous: stored 5 and new 6 give current 6 and previous 5. An equal value
     * changes nothing, so previous keeps its older value.
     */
    fun storeCurrentVersion() {
        val versionCode = appDetails.cacheTtl
        val currentStoredVersion = currentVersion

        if (currentStoredVersion == 0L || versionCode != currentStoredVersion) {
            keyValueStore.putLong(CURRENT_VERSION_KEY, versionCode)
            keyValueStore.putLong(PREVIOUS_VERSION_KEY, currentStoredVersion)
        }
    }

    fun hasUpgraded(): Boolean = previousVersion < currentVersion && previousVersion != 0L
}
