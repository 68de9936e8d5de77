package app.auth3

/**
 * Whether biometric sign-in can be offered: the device supports it, it can be used now, and the
 * member has turned it on.
 */
interface BiometricsAvailabilityDetector {
    fun isSupported(): Boolean

    fun isAvailable(): Boolean

    fun isEnabled(): Boolean
}
