/*
 * Dagger Provider that builds a Listener via NavigationModule.provideDeeplinkHandler from the
 * Application, a StringConsumer and a KeyValueStore. get() resolves all three from their Providers
 * on each call and passes them to the static factory. That factory throws when the module returns
 * null.
 */
package app.di3;

import android.app.Application;

import dagger.internal.Preconditions;
import app.deeplink.StringConsumer;
import app.inventory.Listener;
import storage.KeyValueStore;

import javax.inject.Provider;

public final class LoungeRepositoryProvider implements Provider {
    private final Provider<Application> appProvider;
    private final Provider<KeyValueStore> configProvider;
    private final NavigationModule module;
    private final Provider<StringConsumer> navigatorProvider;

    public LoungeRepositoryProvider(NavigationModule navigationModule, Provider<Application> appProvider, Provider<StringConsumer> navigatorProvider, Provider<KeyValueStore> configProvider) {
        this.module = navigationModule;
        this.appProvider = appProvider;
        this.navigatorProvider = navigatorProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // The arguments go in the order the module method expects: Application, StringConsumer,
        // KeyValueStore. This differs from the constructor's parameter order only in where the
        // navigator sits, so swapping Providers here would not compile only if the types differ.
        return provideLoungeRepository(this.module, this.appProvider.get(), this.navigatorProvider.get(), this.configProvider.get());
    }

    public static Listener provideLoungeRepository(NavigationModule navigationModule, Application application, StringConsumer stringConsumer, KeyValueStore keyValueStore) {
        return Preconditions.checkNotNullFromProvides(navigationModule.provideDeeplinkHandler(application, stringConsumer, keyValueStore));
    }
}
