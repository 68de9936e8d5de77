package com.rallazo.app.ui.favourites.view;

/**
 * inject() in FavouritesHiltFragment casts the result of h() to this type.
 */
public interface FavouritesListInjector {
    void injectFavouritesList(final FavouriteListFragment fragment);
}
