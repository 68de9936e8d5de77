package app.quarovan.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuaroVanViewModelNameProvider implements Provider {
    /**
     * Returns the name from the module's static provider, passed through Preconditions.c.
     */
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(
                QuaroVanViewModelModule.provideViewModelName()
        );
    }

    @Override
    public String get() {
        return getViewModelName();
    }
}
