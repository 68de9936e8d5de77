/*
 * Connects a login fragment to its layout. The constructor finds each required view by id, stores
 * it in the fragment's fields, and attaches listeners that forward text edits and button clicks to
 * the fragment's handlers. The username and password fields and both buttons are kept here with
 * their text watchers, because unbind needs them to detach those listeners. unbind may be called
 * once after construction; it clears the fragment's view fields and removes each listener this
 * class added.
 */
package com.rallazo.app.ui.login.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallazo3.R;

public class LoginFragment_ViewBinding implements Unbinder {
   /**
    * Receives the views and callbacks; unbind sets it to null, and that null is how a second
    * unbind call is detected.
    */
   private LoginFragment target;

   /**
    * These views are held only so unbind can remove the listeners attached to them; the
    * forgot-password button has no field in the fragment.
    */
   private View usernameEditTextView;
   private TextWatcher usernameTextWatcher;
   private View passwordEditTextView;
   private TextWatcher passwordTextWatcher;
   private View loginButtonView;
   private View forgotPasswordButtonView;

   public LoginFragment_ViewBinding(final LoginFragment target, View source) {
      this.target = target;

      View view;
      // findRequiredView fails with a message naming this field and method when the layout lacks
      // the id, so a missing view shows up at bind time rather than as a later null.
      view = Utils.findRequiredView(source, R.id.editText_username, "field 'usernameEditText' and method 'onCredentialsChanged'");
      target.usernameEditText = Utils.castView(view, R.id.editText_username, "field 'usernameEditText'", TextInputEditText.class);
      usernameEditTextView = view;
      // Forwards each change to the username text to onCredentialsChanged, casting the
      // CharSequence to the Editable the handler takes; castParam reports a mismatch naming both
      // methods.
      usernameTextWatcher = new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onCredentialsChanged(Utils.castParam(s, "onTextChanged", 0, "onCredentialsChanged", 0, Editable.class));
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void afterTextChanged(Editable s) {
         }
      };
      ((TextView) view).addTextChangedListener(usernameTextWatcher);
      view = Utils.findRequiredView(source, R.id.editText_password, "field 'passwordEditText' and method 'onCredentialsChanged'");
      target.passwordEditText = Utils.castView(view, R.id.editText_password, "field 'passwordEditText'", TextInputEditText.class);
      passwordEditTextView = view;
      // Uses the same forwarding as for the username, so an edit in either field reaches the same
      // handler.
      passwordTextWatcher = new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onCredentialsChanged(Utils.castParam(s, "onTextChanged", 0, "onCredentialsChanged", 0, Editable.class));
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void afterTextChanged(Editable s) {
         }
      };
      ((TextView) view).addTextChangedListener(passwordTextWatcher);
      target.usernameTextInput = Utils.findRequiredViewAsType(source, R.id.textInput_username, "field 'usernameTextInput'", TextInputLayout.class);
      target.passwordTextInput = Utils.findRequiredViewAsType(source, R.id.textInput_password, "field 'passwordTextInput'", TextInputLayout.class);
      view = Utils.findRequiredView(source, R.id.button_login, "field 'loginButton' and method 'clickOnLogin'");
      target.loginButton = Utils.castView(view, R.id.button_login, "field 'loginButton'", Button.class);
      loginButtonView = view;
      // The debouncing listener drops extra taps that arrive in quick succession, so a double tap
      // calls clickOnLogin once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.clickOnLogin();
         }
      });
      target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressIndicator'", FrameLayout.class);
      target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message_login, "field 'errorMessage'", TextView.class);
      target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
      // Only the click handler is bound here; the button is not stored in the fragment.
      view = Utils.findRequiredView(source, R.id.button_forgot_password, "method 'clickOnForgotPassword'");
      forgotPasswordButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.clickOnForgotPassword();
         }
      });
   }

   @Override
   public void unbind() {
      // this.target is cleared before the fields, so a second call hits the null check and throws
      // instead of touching released views.
      LoginFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      target.usernameEditText = null;
      target.passwordEditText = null;
      target.usernameTextInput = null;
      target.passwordTextInput = null;
      target.loginButton = null;
      target.progressIndicator = null;
      target.errorMessage = null;
      target.scrollView = null;

      ((TextView) usernameEditTextView).removeTextChangedListener(usernameTextWatcher);
      usernameTextWatcher = null;
      usernameEditTextView = null;
      ((TextView) passwordEditTextView).removeTextChangedListener(passwordTextWatcher);
      passwordTextWatcher = null;
      passwordEditTextView = null;
      // Clearing the click listeners likewise drops the buttons' references back to the fragment.
      loginButtonView.setOnClickListener((View.OnClickListener) null);
      loginButtonView = null;
      forgotPasswordButtonView.setOnClickListener((View.OnClickListener) null);
      forgotPasswordButtonView = null;
   }
}
