/*
 * Returns the view-model key string from UserImagesModule, and get delegates to the static method.
 * The Dagger check throws if the provides method yields null.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserImagesViewModelKeyProvider implements Provider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(UserImagesModule.provideViewModelKey());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
