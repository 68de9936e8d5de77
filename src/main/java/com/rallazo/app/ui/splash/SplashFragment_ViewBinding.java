/*
 * Fills SplashFragment's progress bar and main layout fields from an inflated view, checking each
 * id and type, so a missing or mismatched view fails at bind time. unbind sets both fields back to
 * null, and a second unbind is rejected.
 */
package com.rallazo.app.ui.splash;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.splashProgressBar = Utils.findRequiredViewAsType(source, R.id.splash_progressbar, "field 'splashProgressBar'", ProgressBar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.splash_layout, "field 'mainLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // Throws when bindings were already cleared, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashProgressBar = null;
    target.mainLayout = null;
  }
}
