/*
 * ButterKnife binding for OfferRowViewHolder. The constructor fills the image, title and
 * description fields from the row view, and unbind nulls them once.
 */
package com.rallazo.app.ui.offers.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class OfferRowViewHolder_ViewBinding implements Unbinder {
    private OfferRowViewHolder target;

    public OfferRowViewHolder_ViewBinding(OfferRowViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // fails at bind time rather than later.
        target.image = Utils.findRequiredViewAsType(source, (int) R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, (int) R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, (int) R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        OfferRowViewHolder target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.image = null;
            target.title = null;
            target.description = null;
        }
    }
}
