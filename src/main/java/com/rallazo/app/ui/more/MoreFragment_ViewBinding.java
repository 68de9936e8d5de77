/*
 * Connects MoreFragment's @BindView fields to the views inside a given source view and later
 * clears them. The constructor looks up each id and throws if one is missing or, for the row
 * fields, not an AccountCustomRowView.
 */
package com.rallazo.app.ui.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo.app.ui.account.view.AccountCustomRowView;
import com.rallazo3.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    target.rowFaq = Utils.findRequiredViewAsType(source, R.id.item_more_faq, "field 'rowFaq'", AccountCustomRowView.class);
    target.rowContactUs = Utils.findRequiredViewAsType(source, R.id.item_more_contact_us, "field 'rowContactUs'", AccountCustomRowView.class);
    target.rowMaps = Utils.findRequiredViewAsType(source, R.id.item_more_maps, "field 'rowMaps'", AccountCustomRowView.class);
    target.rowAirportTakeout = Utils.findRequiredViewAsType(source, R.id.airport_takeout_option, "field 'rowAirportTakeout'", AccountCustomRowView.class);
    // The dividers are plain Views, so findRequiredView needs no type check.
    target.mapsDivider = Utils.findRequiredView(source, R.id.maps_divider, "field 'mapsDivider'");
    target.takeoutDivider = Utils.findRequiredView(source, R.id.takeout_divider, "field 'takeoutDivider'");
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call nulls target before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowFaq = null;
    target.rowContactUs = null;
    target.rowMaps = null;
    target.rowAirportTakeout = null;
    target.mapsDivider = null;
    target.takeoutDivider = null;
  }
}
