package featureflags

/**
 * Feature switches read by key.
 */
interface FeatureFlags {
    fun isEnabled(key: String): Boolean

    /** The value of key for the given brand key, or null when none is set. */
    fun getString(key: String, brandKey: String): String?
}
