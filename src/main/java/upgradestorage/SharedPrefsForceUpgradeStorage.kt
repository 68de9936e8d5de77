package upgradestorage

import javax.inject.Inject
import storage.KeyValueStore

/**
 * The app version for which the recommended-upgrade prompt was last answered, kept in the app's
 * preferences; null when none is stored.
 */
class SharedPrefsForceUpgradeStorage @Inject constructor(
    private val keyValueStore: KeyValueStore
) {
    fun getStoredVersion(): String? = keyValueStore.get(KEY_STORED_VERSION)

    fun storeVersion(version: String) = keyValueStore.put(KEY_STORED_VERSION, version)

    private companion object {
        const val KEY_STORED_VERSION = "force_upgrade_stored_version"
    }
}
