/*
 * Hands out the module's view-model name as a javax.inject Provider; get() is raw-typed, so
 * callers receive Object and must cast.
 */
package app.cardedit;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelNameProvider implements Provider {

    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(CardScanningViewModelModule.provideViewModelName());
    }

    @Override
    public Object get() {
        return getViewModelName();
    }
}
