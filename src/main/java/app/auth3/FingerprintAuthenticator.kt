package app.auth3

import android.content.Context
import android.content.ContextWrapper
import androidx.biometric.BiometricManager
import androidx.annotation.StringRes
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Shows the system biometric prompt over the activity of the given context, titled with the app's
 * name. The context must be, or wrap, a FragmentActivity by the time authenticate is called.
 */
class FingerprintAuthenticator private constructor(private val context: Context) : BiometricAuth {

    override fun authenticate(callback: BiometricPrompt.AuthenticationCallback) {
        val activity = findActivity(context)
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.applicationInfo.loadLabel(activity.packageManager))
            .setNegativeButtonText(activity.getString(android.R.string.cancel))
            .build()
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(promptInfo)
    }

    override fun isSupported(): Boolean =
        status() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE

    override fun canAuthenticate(): Boolean = status() == BiometricManager.BIOMETRIC_SUCCESS

    private fun status(): Int =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)

    /**
     * Shows the prompt over the given activity with the given title, message and negative button,
     * once any fragment transaction now running has ended (the prompt adds a fragment of its own,
     * and the login screen asks for it while its view is being made).
     */
    fun authenticate(
        callback: BiometricPrompt.AuthenticationCallback,
        activity: FragmentActivity,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes negativeButton: Int
    ) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(title))
            .setDescription(activity.getString(message))
            .setNegativeButtonText(activity.getString(negativeButton))
            .build()
        activity.window.decorView.post {
            BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(promptInfo)
        }
    }

    private fun findActivity(context: Context): FragmentActivity {
        var current = context
        while (current !is FragmentActivity) {
            current = (current as? ContextWrapper)?.baseContext
                ?: throw IllegalStateException("No FragmentActivity to show the biometric prompt over")
        }
        return current
    }

    companion object {
        @JvmStatic
        fun create(context: Context): FingerprintAuthenticator = FingerprintAuthenticator(context)
    }
}
