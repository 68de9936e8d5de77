/*
 * Looks up the header row's three text views by id and stores them in the holder's fields; unbind
 * sets them to null and forgets the holder. A lookup throws if its view is missing or is not a
 * TextView, and a second unbind throws IllegalStateException.
 */
package com.rallazo.app.ui.lounge_list.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class LoungeListHeaderViewHolder_ViewBinding implements Unbinder {
    private LoungeListHeaderViewHolder target ;

    public LoungeListHeaderViewHolder_ViewBinding(LoungeListHeaderViewHolder target, View source) {
        this.target = target ;
        target.airportName = Utils.findRequiredViewAsType(source, R.id.airport_name, "field 'airportName'", TextView.class);
        target.terminalName = Utils.findRequiredViewAsType(source, R.id.terminal_name, "field 'terminalName'", TextView.class);
        target.sectionName = Utils.findRequiredViewAsType(source, R.id.section_name, "field 'sectionName'", TextView.class);
    }

    @Override public void unbind() {
        LoungeListHeaderViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing this reference first is what sends a later unbind into the already-cleared
            // branch.
            this.target = null;
            target.airportName = null;
            target.terminalName = null;
            target.sectionName = null;
        }
    }
}
