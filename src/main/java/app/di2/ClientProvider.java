/*
 * Dagger-style provider of a Tracker: each get() pulls a LabeledItem from buildInfoProvider and
 * passes it to provideClient, which calls module.provideLocale and fails on a null result. No
 * Tracker is cached here, so every get() repeats the module call.
 */
package app.di2;

import analytics.Tracker;
import app.time.LabeledItem;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientProvider implements Provider<Tracker> {
    private final LocaleProfileModule module;
    private final Provider<LabeledItem> buildInfoProvider;

    public ClientProvider(LocaleProfileModule module, Provider<LabeledItem> buildInfoProvider) {
        this.module = module;
        this.buildInfoProvider = buildInfoProvider;
    }

    @Override
    public Tracker get() {
        return provideClient(module, buildInfoProvider.get());
    }

    /**
     * The result of module.provideLocale is passed through Preconditions.checkNotNull before it is
     * returned.
     */
    public static Tracker provideClient(LocaleProfileModule module, LabeledItem buildInfo) {
        return Preconditions.checkNotNull(module.provideLocale(buildInfo));
    }
}
