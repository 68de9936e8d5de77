/*
 * Supplies the string from FavouritesViewModelModule.provideViewModelName. get delegates to the
 * static method, which throws through checkNotNullFromProvides if that name is ever null.
 */
package com.rallazo.app.ui.favourites.view;

import javax.inject.Provider;

/**
 * Provides the ViewModel key string.
 */
public final class FavouritesViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return getViewModelKey();
    }

    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(FavouritesViewModelModule.provideViewModelName());
    }
}
