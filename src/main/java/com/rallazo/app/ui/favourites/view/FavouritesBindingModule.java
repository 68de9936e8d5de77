package com.rallazo.app.ui.favourites.view;

/**
 * An empty Dagger module: including it adds no bindings.
 */
@dagger.Module
public abstract class FavouritesBindingModule {
}
