/*
 * Pairs with the key set entry in FavouritesViewModelModule. That entry lets Hilt's factory accept
 * FavouriteListViewModel, and this @Binds method supplies the instance it builds.
 */
package com.rallazo.app.ui.favourites.view;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds FavouriteListViewModel into Hilt's view-model map.
 */
@dagger.Module
public abstract class FavouritesBindingModule {
    @Binds
    @IntoMap
    @ClassKey(FavouriteListViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindFavouriteListViewModel(FavouriteListViewModel viewModel);
}
