/*
 * Builds a chain of CyriVio objects from the app's SharedPreferences. The storage is bound as
 * StateListener and wrapped by CyriVioStorageAdapter, which is bound as ToggleListener and passed
 * to CyriVioRefresher. It also binds UrlProvider to a LoungeUrlProvider. None of these bindings is
 * scoped, so each injection gets new objects.
 */
package app.di3

import android.content.SharedPreferences
import app.cyrivio.CyriVioSharedPrefsStorage
import app.cyrivio.CyriVioStorageAdapter
import app.galdavan.CyriVioRefresher
import app.galdavan.StateListener
import app.galdavan.ToggleListener
import app.config4.EnvironmentConfig
import app.listener.UrlProvider
import app.login.AppEnvironment
import app.listener.LoungeUrlProvider
import dagger.Module
import dagger.Provides

@Module
object AppServicesModule {

    @Provides
    fun provideCyriVioStorage(sharedPreferences: SharedPreferences): StateListener =
        CyriVioSharedPrefsStorage(sharedPreferences)

    @Provides
    fun provideCyriVioRepository(cyriVioStorage: StateListener): ToggleListener =
        CyriVioStorageAdapter(cyriVioStorage)

    /**
     * No return type is declared, so the binding is keyed on the concrete CyriVioRefresher type.
     */
    @Provides
    fun provideCyriVio(cyriVioRepository: ToggleListener) =
        CyriVioRefresher(cyriVioRepository)

    @Provides
    fun provideAppInfo(systemLocale: AppEnvironment, appDetails: EnvironmentConfig): UrlProvider =
        LoungeUrlProvider(systemLocale, appDetails)
}
