/*
 * Connects the coordinator fragment's view fields to views found by id in its inflated layout, and
 * disconnects them again. The constructor looks up each required view and assigns it to the
 * target's fields. unbind then nulls those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.rallazo.app.ui.lounge_details.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.rallazo.app.ui.base.carousel.SlidingImageView;
import com.rallazo3.R;

public class LoungeDetailsCoordinatorFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private LoungeDetailsCoordinatorFragment target;

  public LoungeDetailsCoordinatorFragment_ViewBinding(
      LoungeDetailsCoordinatorFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view has another type. The
    // quoted field description is used in that failure message.
    target.slidingImageView = Utils.findRequiredViewAsType(source, R.id.coordinator_carousel, "field 'slidingImageView'", SlidingImageView.class);
    target.viewPagerSlave = Utils.findRequiredViewAsType(source, R.id.coordinator_viewpager_slave, "field 'viewPagerSlave'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.coordinator_toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.navbarTitle = Utils.findRequiredViewAsType(source, R.id.navbarTitle, "field 'navbarTitle'", TextView.class);
    target.buttonAccess = Utils.findRequiredViewAsType(source, R.id.button_access, "field 'buttonAccess'", Button.class);
    target.viewDMCLayout = Utils.findRequiredViewAsType(source, R.id.ll_access_dmc, "field 'viewDMCLayout'", ViewGroup.class);
  }

  @Override public void unbind() {
    LoungeDetailsCoordinatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target reference is dropped before the fields are nulled, so any later unbind call hits
    // the check above.
    this.target = null;

    target.slidingImageView = null;
    target.viewPagerSlave = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.navbarTitle = null;
    target.buttonAccess = null;
    target.viewDMCLayout = null;
  }
}
