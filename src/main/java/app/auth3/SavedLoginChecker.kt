package app.auth3

import cache.PasswordStorage

/**
 * Biometric sign-in is on while the member's password is stored for it (LoginPresenter stores it
 * under "KEY_USER_PASSWORD" when they turn it on).
 */
class SavedLoginChecker(
    private val biometricAuth: BiometricAuth,
    private val passwordStorage: PasswordStorage
) : BiometricsAvailabilityDetector {

    override fun isSupported(): Boolean = biometricAuth.isSupported()

    override fun isAvailable(): Boolean = biometricAuth.canAuthenticate()

    override fun isEnabled(): Boolean = passwordStorage.retrieve("KEY_USER_PASSWORD") != null
}
