/*
 * Connects a CustomDialog to the views of its inflated layout and later disconnects it. The
 * constructor finds five required views by id, stores them in the dialog's fields, and routes
 * clicks on the left and right buttons to the dialog's click methods. unbind nulls those fields
 * and removes both listeners, and it may run only once.
 */
package com.rallazo.app.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  /**
   * Kept apart from the dialog's leftButton field so unbind can still reach this view to clear its
   * listener after the dialog's fields are nulled.
   */
  private View leftButtonView;

  private View rightButtonView;

  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_button_action, "field 'leftButton' and method 'onLeftButtonClick'");
    target.leftButton = Utils.castView(view, R.id.left_button_action, "field 'leftButton'", Button.class);
    leftButtonView = view;
    // The debouncing listener drops further clicks until the main thread has run once more, so a
    // rapid double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_button_action, "field 'rightButton' and method 'onRightButtonClick'");
    target.rightButton = Utils.castView(view, R.id.right_button_action, "field 'rightButton'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightButtonClick(v);
      }
    });
    target.alertMessageTextView = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'alertMessageTextView'", TextView.class);
    // These two views are stored as plain View with no cast, so any view type with these ids is
    // accepted.
    target.fingerprintImageView = Utils.findRequiredView(source, R.id.fingerprint_icon, "field 'fingerprintImageView'");
    target.fingerprintStatusTextView = Utils.findRequiredView(source, R.id.fingerprint_status, "field 'fingerprintStatusTextView'");
  }

  @Override
  public void unbind() {
    CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftButton = null;
    target.rightButton = null;
    target.alertMessageTextView = null;
    target.fingerprintImageView = null;
    target.fingerprintStatusTextView = null;

    // The anonymous listeners capture the dialog, so clearing them stops the views from keeping
    // the dialog reachable.
    leftButtonView.setOnClickListener((View.OnClickListener) null);
    leftButtonView = null;
    rightButtonView.setOnClickListener((View.OnClickListener) null);
    rightButtonView = null;
  }
}
