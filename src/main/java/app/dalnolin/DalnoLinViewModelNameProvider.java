package app.dalnolin;

import bn.b_2;

import javax.inject.Provider;

/**
 * Needs no module instance because the module method is static.
 */
public final class DalnoLinViewModelNameProvider implements Provider {

    public static String provideViewModelName() {
        return b_2.c(DalnoLinModule.provideViewModelName());
    }

    @Override
    public String get() {
        return provideViewModelName();
    }
}
