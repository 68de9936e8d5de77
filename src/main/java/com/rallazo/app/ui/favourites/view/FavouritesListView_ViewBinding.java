/*
 * Assigns FavouritesListView's three views from source by id, and unbind() nulls them again. A
 * second unbind throws IllegalStateException.
 */
package com.rallazo.app.ui.favourites.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo.widget.button.ConsolidationFavouriteCheckbox;
import com.rallazo3.R;

public class FavouritesListView_ViewBinding implements Unbinder {

    private FavouritesListView target;

    public FavouritesListView_ViewBinding(FavouritesListView target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_favourites_list, "field 'recyclerView'", RecyclerView.class);
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.favorite_empty_state_cl, "field 'emptyStateLayout'", ConstraintLayout.class);
        // favorite_empty_state must really be a ConsolidationFavouriteCheckbox in the layout, or
        // this lookup throws.
        target.favouriteCheckbox = Utils.findRequiredViewAsType(source, R.id.favorite_empty_state, "field 'favouriteCheckbox'", ConsolidationFavouriteCheckbox.class);
    }

    @Override
    public void unbind() {
        FavouritesListView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields so that a repeat call sees null and throws rather
        // than nulling the fields twice.
        this.target = null;
        target.recyclerView = null;
        target.emptyStateLayout = null;
        target.favouriteCheckbox = null;
    }
}
