/*
 * Dagger module that picks one of two fixed Realm file names depending on a build flag check.
 */
package app.di3;

import com.rallazo.app.BuildFlagsKt;

import dagger.Module;
import dagger.Provides;

@Module
public final class DatabaseModule {
    @Provides
    public final String provideRealmFileName() {
        return BuildFlagsKt.isRallaZoBuild() ? "default.realm" : "rallazoProduction.realm";
    }
}
