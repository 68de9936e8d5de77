/*
 * Binds the lounge details fragment's fifteen view fields to views found by ID in a given root
 * view, and later clears them. The constructor must run after the layout is inflated. Each lookup
 * is required and fails if its ID is absent or has another type. unbind reverses the constructor
 * once, and the stored target shows whether the binding is still live.
 */
package com.rallazo.app.ui.lounge_details.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo.app.views.maps.DeprecatedAirportMapPreview;
import com.rallazo3.R;

public class LoungeDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so a null value shows that a second unbind
   * has been attempted.
   */
  private LoungeDetailsFragment target;

  public LoungeDetailsFragment_ViewBinding(LoungeDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the ID is not in
    // the source hierarchy or the view has another type. A layout change that drops or renames any
    // of these IDs therefore fails at bind time rather than as a later null.
    target.textViewConditions = Utils.findRequiredViewAsType(source, R.id.tv_conditions,
        "field 'textViewConditions'", TextView.class);
    target.textViewOpeningHours = Utils.findRequiredViewAsType(source, R.id.tv_openinghours,
        "field 'textViewOpeningHours'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_facilities,
        "field 'recyclerView'", RecyclerView.class);
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.tv_location,
        "field 'textViewLocation'", TextView.class);
    target.airportMapPreview = Utils.findRequiredViewAsType(source, R.id.airport_map, "field 'airportMapPreview'",
        DeprecatedAirportMapPreview.class);
    target.textViewAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.tv_additionalinfo,
        "field 'textViewAdditionalInfo'", TextView.class);
    target.textViewLoungeName = Utils.findRequiredViewAsType(source, R.id.tv_lounge_name,
        "field 'textViewLoungeName'", TextView.class);
    // The favourites control is looked up as an ImageView, not a Button, so the layout element
    // under this ID must be an ImageView or a subclass of it.
    target.addToFavouritesButton = Utils.findRequiredViewAsType(source, R.id.lounge_heart_icon,
        "field 'addToFavouritesButton'", ImageView.class);
    target.textViewAirportName = Utils.findRequiredViewAsType(source, R.id.tv_airport_name,
        "field 'textViewAirportName'", TextView.class);
    target.llTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llTopLayout'", LinearLayout.class);
    target.additionalInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_additional_info,
        "field 'additionalInfoLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'",
        NestedScrollView.class);
    target.prebookButton = Utils.findRequiredViewAsType(source, R.id.button_pre_book, "field 'prebookButton'",
        Button.class);
    target.loungeOfTheYearLayout = Utils.findRequiredViewAsType(source, R.id.lounge_of_the_year_section,
        "field 'loungeOfTheYearLayout'", LinearLayout.class);
    target.loungeOfTheYearAwardValue = Utils.findRequiredViewAsType(source, R.id.lounge_of_the_year_award_value,
        "field 'loungeOfTheYearAwardValue'", TextView.class);
  }

  @Override
  public void unbind() {
    LoungeDetailsFragment target = this.target;
    // A second call, or a call after the target was cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared makes any later unbind fail the check
    // above.
    this.target = null;

    // Nulling every field releases the view hierarchy from the fragment, so fragment code that
    // reads these fields after unbind gets null.
    target.textViewConditions = null;
    target.textViewOpeningHours = null;
    target.recyclerView = null;
    target.textViewLocation = null;
    target.airportMapPreview = null;
    target.textViewAdditionalInfo = null;
    target.textViewLoungeName = null;
    target.addToFavouritesButton = null;
    target.textViewAirportName = null;
    target.llTopLayout = null;
    target.additionalInfoLayout = null;
    target.scrollView = null;
    target.prebookButton = null;
    target.loungeOfTheYearLayout = null;
    target.loungeOfTheYearAwardValue = null;
  }
}
