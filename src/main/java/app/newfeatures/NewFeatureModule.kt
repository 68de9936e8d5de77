/*
 * Builds the singleton FeatureToggle from a private preferences file and the multibound
 * ToggleListener set. A HookDispatcher wraps that set, so the store reaches every listener through
 * one call.
 */
package app.newfeatures

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
class NewFeatureModule {

    @Provides
    @Singleton
    fun provideNewFeatureStore(
        app: Application,
        hooks: Set<@JvmSuppressWildcards ToggleListener>
    ): FeatureToggle {
        val storagePreference = app.getSharedPreferences("KEY_STORAGE_FILE", Context.MODE_PRIVATE)
        // Build environment name, fixed at build time
        val environment = "production"
        // Both "production" and "uat" count as production, so isProduction is true here.
        val isProduction = environment == "production" || environment == "uat"
        val hookDispatcher = HookDispatcher(hooks)
        return NewFeatureStore(hookDispatcher, storagePreference, isProduction = isProduction)
    }

    @Provides
    @IntoSet
    @Singleton
    fun provideDefaultHook(): ToggleListener {
        // Contributing NoOpHook gives the injected set at least one element.
        return NoOpHook()
    }

    class NoOpHook : ToggleListener {
        override fun setEnabled(isEnabled: Boolean) {}
    }
}
