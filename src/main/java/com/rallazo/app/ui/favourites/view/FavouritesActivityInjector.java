/*
 * Declares the call FavouritesHiltActivity.inject uses to inject a NewFavouriteActivity.
 */
package com.rallazo.app.ui.favourites.view;

public interface FavouritesActivityInjector {
    void injectActivity(final NewFavouriteActivity activity);
}
