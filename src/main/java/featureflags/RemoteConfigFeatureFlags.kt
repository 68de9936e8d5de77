package featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject

/**
 * Feature switches from remote config: a switch is the key's boolean; a feature's per-brand value
 * is the parameter the brand key names (PP_MIN_VER beside minimum_required_version, for example).
 */
class RemoteConfigFeatureFlags @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig
) : FeatureFlags {

    override fun isEnabled(key: String): Boolean = remoteConfig.getBoolean(key)

    override fun getString(key: String, brandKey: String): String? =
        remoteConfig.getString(brandKey).takeIf { it.isNotBlank() }
}
