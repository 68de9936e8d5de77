package com.rallazo.app.ui.favourites.view;

import dagger.Provides;

@dagger.Module
public final class FavouritesViewModelModule {

    /**
     * The fully qualified view model class name. FavouritesViewModelKeyProvider derives its key
     * from this string.
     */
    @Provides
    public static String provideViewModelName() {
        return "com.rallazo.app.ui.favourites.view.FavouriteListViewModel";
    }
}
