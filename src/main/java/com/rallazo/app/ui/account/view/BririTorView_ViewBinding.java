/*
 * Each child is looked up with findRequiredViewAsType, which throws during construction if an id
 * is absent or its view has the wrong type. The target is kept so that unbind can clear the same
 * seven fields later.
 */
package com.rallazo.app.ui.account.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

/**
 * Binds the seven child views of an BririTorView from the given source view, and clears
 * them again on unbind.
 */
public class BririTorView_ViewBinding implements Unbinder {
  private BririTorView target;

  public BririTorView_ViewBinding(BririTorView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.allocation_title, "field 'title'", TextView.class);
    target.visitsRemaining = Utils.findRequiredViewAsType(source, R.id.allocation_visitremaining_tv, "field 'visitsRemaining'", TextView.class);
    target.visitsRemainingLabel = Utils.findRequiredViewAsType(source, R.id.allocation_visitsremaining_label, "field 'visitsRemainingLabel'", TextView.class);
    target.visitsPending = Utils.findRequiredViewAsType(source, R.id.allocation_visitspending_tv, "field 'visitsPending'", TextView.class);
    target.visitsUsed = Utils.findRequiredViewAsType(source, R.id.allocation_visitsused_tv, "field 'visitsUsed'", TextView.class);
    target.visitsInfinity = Utils.findRequiredViewAsType(source, R.id.allocation_infinity_iv, "field 'visitsInfinity'", ImageView.class);
    target.guestVisits = Utils.findRequiredViewAsType(source, R.id.allocation_guest_visits, "field 'guestVisits'", TextView.class);
  }

  @Override
  public void unbind() {
    BririTorView target = this.target;
    // Clearing the target reference before the fields makes a second unbind throw instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on this binding holds no reference to the view, and the fields below are nulled
    // only on the local copy's object.
    this.target = null;

    target.title = null;
    target.visitsRemaining = null;
    target.visitsRemainingLabel = null;
    target.visitsPending = null;
    target.visitsUsed = null;
    target.visitsInfinity = null;
    target.guestVisits = null;
  }
}
