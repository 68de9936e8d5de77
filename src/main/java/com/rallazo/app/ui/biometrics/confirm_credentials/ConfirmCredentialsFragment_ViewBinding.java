/*
 * Fills each @BindView field of ConfirmCredentialsFragment from the fragment's root view by id and
 * checks each view's type. unbind nulls them again. A missing id or a wrong view type makes the
 * constructor throw, and the message names the field from the description string.
 */
package com.rallazo.app.ui.biometrics.confirm_credentials;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallazo3.R;

public class ConfirmCredentialsFragment_ViewBinding implements Unbinder {
  private ConfirmCredentialsFragment target;

  /**
   * Called through ButterKnife.bind with the view returned by the fragment's base onCreateView.
   * All nine views must be present in that layout.
   */
  public ConfirmCredentialsFragment_ViewBinding(ConfirmCredentialsFragment target, View source) {
    this.target = target;

    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'usernameEditText'", TextInputEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'passwordEditText'", TextInputEditText.class);
    target.mTextInputUsername = Utils.findRequiredViewAsType(source, R.id.textInput_username, "field 'mTextInputUsername'", TextInputLayout.class);
    target.mTextInputPassword = Utils.findRequiredViewAsType(source, R.id.textInput_password, "field 'mTextInputPassword'", TextInputLayout.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'confirmButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressBar'", FrameLayout.class);
    target.forgotPasswordButton = Utils.findRequiredViewAsType(source, R.id.button_forgot_password, "field 'forgotPasswordButton'", Button.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message_login, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmCredentialsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run twice.
    this.target = null;

    // From here on the fragment's view fields are null, so fragment code that runs after
    // onDestroyView must not touch them.
    target.usernameEditText = null;
    target.passwordEditText = null;
    target.mTextInputUsername = null;
    target.mTextInputPassword = null;
    target.confirmButton = null;
    target.progressBar = null;
    target.forgotPasswordButton = null;
    target.mScrollView = null;
    target.errorMessage = null;
  }
}
