/*
 * ButterKnife binding for OfferListHeaderViewHolder. The constructor fills the three TextView
 * fields from the source view, and unbind clears them so the holder no longer references those
 * views.
 */
package com.rallazo.app.ui.offers.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class OfferListHeaderViewHolder_ViewBinding implements Unbinder {
    private OfferListHeaderViewHolder target;

    public OfferListHeaderViewHolder_ViewBinding(OfferListHeaderViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and
        // names the field in the message.
        target.airportName = Utils.findRequiredViewAsType(source, (int) R.id.airport_name, "field 'airportName'", TextView.class);
        target.terminalName = Utils.findRequiredViewAsType(source, (int) R.id.terminal_name, "field 'terminalName'", TextView.class);
        target.sectionName = Utils.findRequiredViewAsType(source, (int) R.id.section_name, "field 'sectionName'", TextView.class);
    }

    @Override
    public void unbind() {
        OfferListHeaderViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.airportName = null;
            target.terminalName = null;
            target.sectionName = null;
        }
    }
}
