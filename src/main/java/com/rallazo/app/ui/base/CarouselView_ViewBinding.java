/*
 * Binds the title, show-all button, recycler view, single-card layout and pre-book label of a
 * CarouselView to views found by id, failing at once on a missing or mistyped view. unbind nulls
 * all five fields and throws if called twice.
 */
package com.rallazo.app.ui.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class CarouselView_ViewBinding implements Unbinder {

  private CarouselView target;

  public CarouselView_ViewBinding(CarouselView target, View source) {
    this.target = target;

    target.componentTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'componentTitle'", TextView.class);
    target.showAllButton = Utils.findRequiredViewAsType(source, R.id.button_show_all, "field 'showAllButton'", AppCompatButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.singleItem = Utils.findRequiredViewAsType(source, R.id.singleItem, "field 'singleItem'", LinearLayout.class);
    // labelPreBook is declared as a plain View, so the lookup checks only that the view exists,
    // not its type.
    target.labelPreBook = Utils.findRequiredView(source, R.id.label_pre_book, "field 'labelPreBook'");
  }

  @Override
  public void unbind() {
    CarouselView target = this.target;
    // The target is nulled by the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.componentTitle = null;
    target.showAllButton = null;
    target.recyclerView = null;
    target.singleItem = null;
    target.labelPreBook = null;
  }
}
