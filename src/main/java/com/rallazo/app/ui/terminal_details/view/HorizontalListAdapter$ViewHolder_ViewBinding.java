/*
 * Connects the annotated fields of HorizontalListAdapter.ViewHolder to views found by id in the
 * item view, and clears them again on unbind. Each lookup fails with an exception naming the field
 * when its id is absent from the source view, and the typed lookups also check the view's class.
 */
package com.rallazo.app.ui.terminal_details.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class HorizontalListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HorizontalListAdapter.ViewHolder target;

    public HorizontalListAdapter$ViewHolder_ViewBinding(HorizontalListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.labelPreBook = Utils.findRequiredView(source, R.id.label_pre_book, "field 'labelPreBook'");
    }

    @Override
    public void unbind() {
        HorizontalListAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.subtitle = null;
        target.labelPreBook = null;
    }
}
