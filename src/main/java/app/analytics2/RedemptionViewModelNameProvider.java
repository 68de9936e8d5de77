package app.analytics2;

import javax.inject.Provider;

import bn.b_2;

/**
 * Provider for the redemption view model name
 */
public final class RedemptionViewModelNameProvider implements Provider {
    
    public static String resolveViewModelName() {
        // Passes the module's fixed view model name through b_2.c on every call.
        return b_2.c(RedemptionViewModelModule.provideViewModelName());
    }
}
