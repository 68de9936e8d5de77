/*
 * Binds the recycler view, toolbar and title fields of an AirportMapListView to views found by id
 * under a source view, and clears them again. The constructor does every lookup up front, and
 * unbind may run once only.
 */
package com.rallazo.app.ui.airport_maps_list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class AirportMapListView_ViewBinding implements Unbinder {

  private AirportMapListView target;

  public AirportMapListView_ViewBinding(AirportMapListView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // so a layout mismatch shows up here and not on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navbarTitle = Utils.findRequiredViewAsType(source, R.id.navbarTitle, "field 'navbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AirportMapListView target = this.target;
    // The target was nulled by an earlier unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.navbarTitle = null;
  }
}
