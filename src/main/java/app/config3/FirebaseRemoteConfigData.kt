/*
 * Adapts Firebase Remote Config to the KeyValueStore interface, answering null keys with an empty
 * string or false without querying the config.
 */
package app.config3

import app.config.remote.KeyValueStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal class FirebaseRemoteConfigData(private val remoteConfig: FirebaseRemoteConfig): KeyValueStore {

    override fun getString(key: String?): String {
        return if (key != null) remoteConfig.getString(key) ?: "" else ""
    }

    override fun contains(key: String?): Boolean {
        return if (key != null) remoteConfig.getBoolean(key) else false
    }
}
