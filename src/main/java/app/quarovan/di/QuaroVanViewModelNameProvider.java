package app.quarovan.di;

import bn.b_2;

import javax.inject.Provider;

public final class QuaroVanViewModelNameProvider implements Provider {
    /**
     * Returns the name from the module's static provider, passed through b_2.c.
     */
    public static String getViewModelName() {
        return b_2.c(
                QuaroVanViewModelModule.provideViewModelName()
        );
    }
}
