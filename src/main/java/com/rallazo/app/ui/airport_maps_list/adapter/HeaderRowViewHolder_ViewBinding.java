/*
 * Binds the description and title fields of a HeaderRowViewHolder to views found by id, failing at
 * once on a missing or mistyped view. unbind nulls both fields and refuses a second call.
 */
package com.rallazo.app.ui.airport_maps_list.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class HeaderRowViewHolder_ViewBinding implements Unbinder {

  private HeaderRowViewHolder target;

  public HeaderRowViewHolder_ViewBinding(HeaderRowViewHolder target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.header_subtitle, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderRowViewHolder target = this.target;
    // The target is nulled on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.title = null;
  }
}
