package featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import javax.inject.Inject

/**
 * Feature switches from remote config: a switch is the key's boolean; a per-brand value is the
 * member brandKey of the JSON object the key holds.
 */
class RemoteConfigFeatureFlags @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig
) : FeatureFlags {

    override fun isEnabled(key: String): Boolean = remoteConfig.getBoolean(key)

    override fun getString(key: String, brandKey: String): String? {
        val value = remoteConfig.getString(key)
        if (value.isBlank()) return null
        val json = runCatching { JsonParser.parseString(value) }.getOrNull()
        if (json == null || !json.isJsonObject) return null
        return json.asJsonObject.get(brandKey)?.takeIf { it.isJsonPrimitive }?.asString
    }
}
