/*
 * Stores the new-features flag in SharedPreferences after passing each change to the hook
 * dispatcher. Production mode decides both what gets saved and what isReady returns.
 */
package app.newfeatures

import android.content.SharedPreferences
import javax.inject.Inject

private const val KEY_SHOW_NEW_FEATURES = "showNewFeatures"

class NewFeatureStore @Inject constructor(
    private val hookDispatcher: HookDispatcher,
    private val sharedPreferences: SharedPreferences,
    private val isProduction: Boolean
) : FeatureToggle {
    private val debugMode = !isProduction

    override fun setEnabled(isEnabled: Boolean) {
        hookDispatcher.setEnabled(isEnabled)
        // Hooks get the raw value, but true is saved only outside production; with isProduction
        // true this writes false.
        sharedPreferences.edit()
            .putBoolean(KEY_SHOW_NEW_FEATURES, isEnabled && !isProduction)
            .apply()
    }

    override fun isEnabled(): Boolean = sharedPreferences.getBoolean(KEY_SHOW_NEW_FEATURES, false)

    override fun isReady(): Boolean = debugMode

    companion object
}
