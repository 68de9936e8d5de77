package app.di3;

import android.app.Application;

import bn.b_2;

import javax.inject.Provider;

/**
 * Returns whatever AppModule.provideRemoteConfig builds from the Application, typed as
 * com.google.firebase.remoteconfig.a_2.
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

    public static com.google.firebase.remoteconfig.a_2 provideRemoteConfig(AppModule appModule, Application application) {
        return b_2.c(appModule.provideRemoteConfig(application));
    }
}
