/*
 * Supplies ContactUsViewModelModule.provideViewModelName as a Provider; the static method throws
 * through checkNotNullFromProvides if that name is null.
 */
package com.rallazo.app.ui.help;

import javax.inject.Provider;

/**
 * Provides the ViewModel key string.
 */
public final class ContactUsViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return getViewModelKey();
    }

    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ContactUsViewModelModule.provideViewModelName());
    }
}
