package app.alert.di;

import bn.b_2;

import javax.inject.Provider;

public final class AlertViewModelNameProvider implements Provider<String> {
    /**
     * Delegates to the module method, so the name is defined in only one place.
     */
    public static String createViewModelName() {
        return b_2.c(AlertViewModelNameModule.provideViewModelName());
    }
}
