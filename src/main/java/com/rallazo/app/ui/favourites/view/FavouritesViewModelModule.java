/*
 * Provides FavouriteListViewModel's fully qualified class name as a String. It also adds a true
 * entry keyed by that class to Hilt's view-model key set, and FavouritesBindingModule supplies the
 * matching binding.
 */
package com.rallazo.app.ui.favourites.view;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public final class FavouritesViewModelModule {

    @Provides
    public static String provideViewModelName() {
        return "com.rallazo.app.ui.favourites.view.FavouriteListViewModel";
    }

    /** Marks FavouriteListViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(FavouriteListViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
