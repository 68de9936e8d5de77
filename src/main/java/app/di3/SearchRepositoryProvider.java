/*
 * Dagger Provider that builds a PreferenceCenterConfig from the current AppEnvironment via
 * NavigationModule.provideLocalizedContent. get() resolves the environment from its Provider on
 * each call and hands it to the static factory. That factory throws if the module returns null.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.login.AppEnvironment;
import app.locale.PreferenceCenterConfig;

import javax.inject.Provider;

public final class SearchRepositoryProvider implements Provider {
    private final Provider<AppEnvironment> environmentProvider;
    private final NavigationModule module;

    public SearchRepositoryProvider(NavigationModule navigationModule, Provider<AppEnvironment> environmentProvider) {
        this.module = navigationModule;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        return provideSearchRepository(this.module, this.environmentProvider.get());
    }

    public static PreferenceCenterConfig provideSearchRepository(NavigationModule navigationModule, AppEnvironment appEnvironment) {
        return Preconditions.checkNotNullFromProvides(navigationModule.provideLocalizedContent(appEnvironment));
    }
}
