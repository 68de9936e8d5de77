/*
 * Binds RowViewHolder's image, name and pre-book badge to views in the row layout and clears them
 * on unbind. The badge is found as a plain View of any type, while image and name must be an
 * ImageView and a TextView. A second unbind throws IllegalStateException.
 */
package com.rallazo.app.ui.lounge_list.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class RowViewHolder_ViewBinding implements Unbinder {
    private RowViewHolder target ;

    public RowViewHolder_ViewBinding(RowViewHolder target, View source) {
        this.target = target ;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.preBookLabel = Utils.findRequiredView(source, R.id.label_pre_book, "field 'preBookLabel'");
    }

    @Override public void unbind() {
        RowViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.image = null;
            target.name = null;
            target.preBookLabel = null;
        }
    }
}
