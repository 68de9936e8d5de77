/*
 * Wires FavouriteListMainViewHolder's fields: the constructor finds each view in source by id and
 * assigns it, and unbind() nulls them all again. An instance can be unbound only once, because the
 * second call finds target already null and throws IllegalStateException.
 */
package com.rallazo.app.ui.favourites.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo.widget.button.ConsolidationFavouriteCheckbox;
import com.rallazo3.R;

public class FavouriteListMainViewHolder_ViewBinding implements Unbinder {

    private FavouriteListMainViewHolder target;

    public FavouriteListMainViewHolder_ViewBinding(FavouriteListMainViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field name appears in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.info_row_title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.info_row_desc, "field 'description'", TextView.class);
        target.shortcut = Utils.findRequiredViewAsType(source, R.id.info_row_shortcut, "field 'shortcut'", TextView.class);
        target.favouriteCheckbox = Utils.findRequiredViewAsType(source, R.id.favourite_checkbox, "field 'favouriteCheckbox'", ConsolidationFavouriteCheckbox.class);
        target.loungeImage = Utils.findRequiredViewAsType(source, R.id.info_row_image, "field 'loungeImage'", ImageView.class);
        // labelPreBook is a plain View, so it is looked up without a type cast.
        target.labelPreBook = Utils.findRequiredView(source, R.id.label_pre_book, "field 'labelPreBook'");
    }

    @Override
    public void unbind() {
        FavouriteListMainViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated unbind fail fast.
        this.target = null;

        target.title = null;
        target.description = null;
        target.shortcut = null;
        target.favouriteCheckbox = null;
        target.loungeImage = null;
        target.labelPreBook = null;
    }
}
