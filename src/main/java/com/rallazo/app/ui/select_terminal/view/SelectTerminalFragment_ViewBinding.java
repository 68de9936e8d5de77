/*
 * Fills SelectTerminalFragment's annotated view fields from an inflated view and clears them again
 * on unbind. Each id is looked up in the source view and checked for the field's type, so a
 * missing or mismatched view fails at bind time. unbind nulls the fields.
 */
package com.rallazo.app.ui.select_terminal.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class SelectTerminalFragment_ViewBinding implements Unbinder {
  private SelectTerminalFragment target;

  public SelectTerminalFragment_ViewBinding(SelectTerminalFragment target, View source) {
    this.target = target;

    target.terminalsList = Utils.findRequiredViewAsType(source, R.id.terminal_list, "field 'terminalsList'", RecyclerView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.airportGuideButton = Utils.findRequiredViewAsType(source, R.id.airport_guide_btn, "field 'airportGuideButton'", Button.class);
    target.airportMapButton = Utils.findRequiredViewAsType(source, R.id.airport_map_btn, "field 'airportMapButton'", Button.class);
    // The field's type is plain View, so no type check is applied.
    target.buttonsMargin = Utils.findRequiredView(source, R.id.buttons_margin, "field 'buttonsMargin'");
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SelectTerminalFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.terminalsList = null;
    target.viewFlipper = null;
    target.airportGuideButton = null;
    target.airportMapButton = null;
    target.buttonsMargin = null;
    target.buttonsContainer = null;
  }
}
