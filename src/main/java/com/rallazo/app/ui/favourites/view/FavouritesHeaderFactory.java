/*
 * Builds an EmptyStatePageElement from fixed title, subtitle and icon resource ids; each call to
 * createHeader returns a new instance.
 */
package com.rallazo.app.ui.favourites.view;

import com.rallazo3.R;

import app.list.EmptyStatePageElement;
import app.list.PageElement;

public final class FavouritesHeaderFactory {

    public static final PageElement createHeader() {
        return new EmptyStatePageElement(
                R.string.favourites_ui_title,
                R.string.favorites_emptylist_subtitle,
                R.drawable.ic_favourite_with_bg_circle
        );
    }
}
