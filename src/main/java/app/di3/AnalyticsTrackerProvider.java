/*
 * Dagger Provider that builds a FaqRepository by passing the current Application to
 * DataModule.provideFaqRepository. get() resolves the Application from its Provider on every call.
 * The static method builds one from instances already in hand, and checkNotNullFromProvides throws
 * if the module returns null.
 */
package app.di3;

import android.app.Application;

import dagger.internal.Preconditions;
import app.faq.data.FaqRepository;

import javax.inject.Provider;

public final class AnalyticsTrackerProvider implements Provider {
    private final Provider<Application> appProvider;
    private final DataModule module;

    public AnalyticsTrackerProvider(DataModule dataModule, Provider<Application> appProvider) {
        this.module = dataModule;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        return provideAnalyticsTracker(this.module, this.appProvider.get());
    }

    public static FaqRepository provideAnalyticsTracker(DataModule dataModule, Application application) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideFaqRepository(application));
    }
}
