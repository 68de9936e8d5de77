/*
 * Exposes the view-model name binding as a Provider, computing it anew on every get() call.
 */
package app.alert.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertViewModelNameProvider implements Provider<String> {
    public static String createViewModelName() {
        // Throws if the provides method ever returns null.
        return Preconditions.checkNotNullFromProvides(AlertViewModelNameModule.provideViewModelName());
    }

    @Override
    public String get() {
        return createViewModelName();
    }
}
