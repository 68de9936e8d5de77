package app.auth3

import androidx.biometric.BiometricPrompt

/**
 * Asks the member to confirm with a biometric; the outcome goes to the callback.
 */
interface BiometricAuth {
    fun authenticate(callback: BiometricPrompt.AuthenticationCallback)

    /** The device has biometric hardware. */
    fun isSupported(): Boolean

    /** A biometric is enrolled and can be used now. */
    fun canAuthenticate(): Boolean
}
