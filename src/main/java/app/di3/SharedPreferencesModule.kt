/*
 * Binds QuaroVanStorage to a QuaroVanStorageImpl over the injected SharedPreferences, creating a
 * new wrapper on each injection.
 */
package app.di3

import android.content.SharedPreferences
import app.belrenor.QuaroVanStorage
import app.belrenor.QuaroVanStorageImpl
import dagger.Module
import dagger.Provides

@Module
object SharedPreferencesModule {

    @Provides
    fun provideSharedPrefsStore(sharedPref: SharedPreferences): QuaroVanStorage =
        QuaroVanStorageImpl(sharedPref)
}
