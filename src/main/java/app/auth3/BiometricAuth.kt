package app.auth3

import androidx.biometric.BiometricPrompt

/**
 * Asks the member to confirm with a biometric; the outcome goes to the callback.
 */
interface BiometricAuth {
    fun authenticate(callback: BiometricPrompt.AuthenticationCallback)
}
