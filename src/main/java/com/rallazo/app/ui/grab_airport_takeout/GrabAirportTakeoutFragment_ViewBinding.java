/*
 * Assigns the fragment's seven view fields from a source view by looking up each one by id, and
 * nulls them all on unbind. Every lookup requires the view to exist with the stated class. The
 * binding keeps a reference to the fragment until unbind runs, and it can run only once.
 */
package com.rallazo.app.ui.grab_airport_takeout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class GrabAirportTakeoutFragment_ViewBinding implements Unbinder {
  private GrabAirportTakeoutFragment target;

  public GrabAirportTakeoutFragment_ViewBinding(GrabAirportTakeoutFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class; the quoted field
    // name is used in the error message.
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.grabInfoPage_cta_button, "field 'ctaButton'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.grabInfoPage_scrollView, "field 'scrollView'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navbarTitle = Utils.findRequiredViewAsType(source, R.id.navbarTitle, "field 'navbarTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.grab_image_infoPage, "field 'image'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.grabInfoPage_header, "field 'header'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.grabInfoPage_linear, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GrabAirportTakeoutFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails loudly
    // instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Nulling the reference first marks the binding as spent; the field assignments below then
      // leave the fragment with no references to the destroyed views.
      this.target = null;

      target.ctaButton = null;
      target.scrollView = null;
      target.toolbar = null;
      target.navbarTitle = null;
      target.image = null;
      target.header = null;
      target.layout = null;
    }
  }
}
