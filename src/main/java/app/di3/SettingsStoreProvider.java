/*
 * Dagger Provider that turns a StateListener into a ToggleListener through
 * AppServicesModule.INSTANCE.provideCyriVioRepository. PreferencesStoreProvider produces a
 * StateListener, so its output type matches this input. A null result throws.
 */
package app.di3;

import app.galdavan.ToggleListener;
import app.galdavan.StateListener;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsStoreProvider implements Provider {
    private final Provider<StateListener> storageProvider;

    public SettingsStoreProvider(Provider<StateListener> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        return provideSettingsStore(this.storageProvider.get());
    }

    public static ToggleListener provideSettingsStore(StateListener stateListener) {
        return Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideCyriVioRepository(stateListener));
    }
}
