package app.device

/**
 * An identifier of this device that stays the same between launches.
 */
interface DeviceIdProvider {
    fun deviceId(): String
}
