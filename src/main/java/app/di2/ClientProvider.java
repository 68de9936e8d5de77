package app.di2;

import analytics.Tracker;
import app.time.LabeledItem;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientProvider implements Provider {
    /**
     * The result of module.provideLocale is passed through StringUtils.checkNotNull before it is
     * returned.
     */
    public static Tracker provideClient(LocaleProfileModule module, LabeledItem buildInfo) {
        return Preconditions.checkNotNull(module.provideLocale(buildInfo));
    }
}
