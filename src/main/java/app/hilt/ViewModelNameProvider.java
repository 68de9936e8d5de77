/*
 * Provider that returns the view model class name from ViewModelNameModule;
 * checkNotNullFromProvides throws if the module returns null.
 */
package app.hilt;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ViewModelNameProvider implements Provider {

    public static String providesFormattedViewModelName() {
        return Preconditions.checkNotNullFromProvides(ViewModelNameModule.viewModelName());
    }

    @Override
    public String get() {
        return providesFormattedViewModelName();
    }

}
