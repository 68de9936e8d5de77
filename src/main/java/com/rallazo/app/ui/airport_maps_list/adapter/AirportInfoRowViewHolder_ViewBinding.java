/*
 * Binds the description, shortcut and title fields of an AirportInfoRowViewHolder to views found
 * by id in the row view, and nulls them on unbind. Each lookup fails at once if the id is missing
 * or has the wrong type.
 */
package com.rallazo.app.ui.airport_maps_list.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class AirportInfoRowViewHolder_ViewBinding implements Unbinder {

  private AirportInfoRowViewHolder target;

  public AirportInfoRowViewHolder_ViewBinding(AirportInfoRowViewHolder target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.info_row_desc, "field 'description'", TextView.class);
    target.shortcut = Utils.findRequiredViewAsType(source, R.id.info_row_shortcut, "field 'shortcut'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.info_row_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AirportInfoRowViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.shortcut = null;
    target.title = null;
  }
}
