/*
 * Looks up the toolbar and the continue button of the pre-book transition screen by ID and fails
 * at bind time if either is missing or has another type. Both fields are cleared on unbind.
 */
package com.rallazo.app.ui.lounge_details.view;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class PreBookTransitionActivity_ViewBinding implements Unbinder {
  private PreBookTransitionActivity target;

  public PreBookTransitionActivity_ViewBinding(PreBookTransitionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonTransition = Utils.findRequiredViewAsType(source, R.id.pre_book_transition_continue, "field 'buttonTransition'", Button.class);
  }

  @Override
  public void unbind() {
    PreBookTransitionActivity target = this.target;
    // Throws on a second unbind because the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.buttonTransition = null;
  }
}
