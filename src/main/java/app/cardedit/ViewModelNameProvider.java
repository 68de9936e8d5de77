package app.cardedit;

import bn.b_2;
import javax.inject.Provider;

public final class ViewModelNameProvider implements Provider {

    public static String getViewModelName() {
        return b_2.c(CardScanningViewModelModule.provideViewModelName());
    }

    /**
     * Delegates to the static method, so injected and direct lookups yield the same string.
     */
    @Override
    public Object get() {
        return getViewModelName();
    }
}
