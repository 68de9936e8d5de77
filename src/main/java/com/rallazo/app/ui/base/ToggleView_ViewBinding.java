/*
 * Fills a ToggleView's title and switch fields from its view by id, checking each view's type, and
 * nulls them again on unbind.
 */
package com.rallazo.app.ui.base;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class ToggleView_ViewBinding implements Unbinder {
  private ToggleView target;

  public ToggleView_ViewBinding(ToggleView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.toggle_view_title, "field 'titleTextView'", TextView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.toggle_view_switch, "field 'switchView'", Switch.class);
  }

  @Override
  public void unbind() {
    ToggleView target = this.target;
    // The first unbind clears target, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.switchView = null;
  }
}
