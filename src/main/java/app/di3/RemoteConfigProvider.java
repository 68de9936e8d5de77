/*
 * Dagger Provider for remote config. get() resolves the Application from its Provider each time
 * and calls the static factory. That factory delegates to AppModule and throws if the module
 * returns null.
 */
package app.di3;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns whatever AppModule.provideRemoteConfig builds from the Application, typed as
 * com.google.firebase.remoteconfig.FirebaseRemoteConfig.
 */
public final class RemoteConfigProvider implements Provider {
    private final Provider<Application> appProvider;
    private final AppModule module;

    public RemoteConfigProvider(AppModule appModule, Provider<Application> appProvider) {
        this.module = appModule;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        return provideRemoteConfig(this.module, this.appProvider.get());
    }

    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig provideRemoteConfig(AppModule appModule, Application application) {
        return Preconditions.checkNotNullFromProvides(appModule.provideRemoteConfig(application));
    }
}
