package app.analytics2;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provider for the redemption view model name
 */
public final class RedemptionViewModelNameProvider implements Provider {
    
    public static String resolveViewModelName() {
        // Passes the module's fixed view model name through Preconditions.c on every call.
        return Preconditions.checkNotNullFromProvides(RedemptionViewModelModule.provideViewModelName());
    }

    @Override
    public String get() {
        return resolveViewModelName();
    }
}
