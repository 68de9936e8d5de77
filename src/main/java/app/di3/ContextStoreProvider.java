/*
 * Dagger Provider that builds a BiometricAuth from the Application through
 * AppModule.provideLoungeStore. get() resolves the Application each time and passes it to the
 * static factory, which throws if the module returns null.
 */
package app.di3;

import android.app.Application;

import app.auth3.BiometricAuth;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextStoreProvider implements Provider {
    private final Provider<Application> appProvider;
    private final AppModule module;

    public ContextStoreProvider(AppModule appModule, Provider<Application> appProvider) {
        this.module = appModule;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        return provideContextStore(this.module, this.appProvider.get());
    }

    public static BiometricAuth provideContextStore(AppModule appModule, Application application) {
        return Preconditions.checkNotNullFromProvides(appModule.provideLoungeStore(application));
    }
}
