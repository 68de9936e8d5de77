/*
 * Acts as the login form and as the view for LoginPresenter. Text changes, the login button and
 * the keyboard Done action send the current username and password to the presenter. The presenter
 * calls back through the LoginView methods to enable the button, show progress, errors and
 * biometric prompts, and report success. onViewCreated builds the form and biometric controllers.
 * onActivityCreated attaches the presenter, initializes the controllers and may show a
 * session-expired notice, and onDestroyView detaches the presenter. Web pages open in
 * WebViewActivity for a result, and onActivityResult turns web and marketing-preference results
 * into a snackbar or a finished activity.
 */
package com.rallazo.app.ui.login.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallazo.app.Device;
import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.analytics.events.LoginAttemptEvent;
import com.rallazo.app.config.ConfigRepository;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.biometrics.BiometricManager;
import com.rallazo.app.ui.login.interactor.LoginInteractor;
import com.rallazo.app.ui.marketing_preferences.view.MarketingPreferencesActivity;
import com.rallazo.app.ui.webview.WebViewActivity;
import com.rallazo.app.util.ActivityUtils;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo.domain.model.LoginError;
import com.rallazo3.R;

import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

public class LoginFragment extends BaseFragment implements LoginPresenter.LoginView {
    /**
     * ButterKnife fills these fields in onCreateView, so they are null before the view is created.
     */
    @BindView(R.id.scrollView)                protected ScrollView           scrollView;
    @BindView(R.id.login_button)              protected Button               loginButton;
    @BindView(R.id.login_username_input)      protected TextInputEditText    usernameEditText;
    @BindView(R.id.login_username_text_input) protected TextInputLayout      usernameTextInput;
    @BindView(R.id.login_password_input)      protected TextInputEditText    passwordEditText;
    @BindView(R.id.login_password_text_input) protected TextInputLayout      passwordTextInput;
    @BindView(R.id.login_error)               protected TextView             errorMessage;
    @BindView(R.id.progress_indicator)        protected FrameLayout          progressIndicator;

    @Inject protected LoginInteractor   interactor;
    @Inject protected LoginPresenter    presenter;
    @Inject protected ConfigRepository  config;

    private View rootView;

    /**
     * Set only by showSessionExpiredMessage and exposed through isLoginExpired.
     */
    private boolean loginExpired = false;

    private FormController formController;
    private BiometricController biometricController;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected BasePresenter providePresenter() {
        // BaseFragment is given the interactor, while the LoginPresenter is attached separately in
        // onActivityCreated.
        return getInteractor();
    }

    @Override
    protected boolean isOptionEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireNonNull makes a null root from the superclass fail here with a clear exception,
        // before ButterKnife.bind runs.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, Objects.requireNonNull(rootView));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lambdas match Kotlin function types, so each one returns null to stand for Unit.
        // FormController uses them to open a web page for a result and to track analytics events.
        formController = new FormController(
            view,
            config,
            (url, requestCode, titleResId) -> {
                openWebPage(
                    url,
                    requestCode,
                    titleResId
                );
                return null;
            },
            analyticsEvent -> {
                trackScreen(analyticsEvent);
                return null;
            }
        );

        biometricController = new BiometricController(view, requireActivity());
    }

    private Unit openWebPage(String url, Integer requestCode, Integer titleResId) {
        // Every page FormController opens uses the same fixed redirect path. The request code it
        // passes comes back to onActivityResult and is looked up in getWebUrlForRequest.
        openWebView(
            url,
            titleResId,
            "dashboard/myprioritypass",
            requestCode
        );

        return null;
    }

    private Unit trackScreen(AnalyticsEvent analyticsEvent) {
        interactor.trackScreen(analyticsEvent);

        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setUpView();
        setHasOptionsMenu(true);
        // The presenter is attached here, after the views are bound, and detached in
        // onDestroyView. This keeps LoginView callbacks within the period when the bound views
        // exist.
        presenter.attachView(this);
        clearErrors();
        // Masks the characters typed into the password field.
        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
        passwordEditText.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));

        // The controllers are created in onViewCreated, which runs before this method, so they are
        // never null at this point.
        formController.initialize();
        biometricController.initialize();

        // The notice appears only when the arguments hold KEY_LOGIN_EXPIRED set to true; with no
        // bundle or no key, the error view is left unchanged.
        showSessionExpiredMessage();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Done submits only while the button is enabled, so the presenter's enable and disable
        // calls also control keyboard submission. Returning false lets the editor handle any other
        // action itself.
        if (actionId == EditorInfo.IME_ACTION_DONE && loginButton.isEnabled()) {
            clickOnLogin();
            return true;
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow uses the activity's back handling, and every item returns true,
                // whether this method handled it or not.
                LoginActivity.getLoginActivity(this).onBackPressed();
                break;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @OnClick(R.id.login_button)
    public void clickOnLogin() {
        // Both fields are read at click time and passed to the presenter as they are.
        presenter.login(usernameEditText.getText().toString(), passwordEditText.getText().toString());
    }

    @OnClick(R.id.login_forgot_password_view)
    public void clickOnForgotPassword() {
        // On tablets the page opens in WebViewActivity with request code 57, which
        // getWebUrlForRequest maps back to the forgot-password URL, so a RESULT_OK shows the
        // snackbar. On phones the URL goes to an external ACTION_VIEW handler and no result comes
        // back.
        if(Device.isTablet()) {
            openWebView(config.getForgotPasswordUrl(), R.string.webview_forgot_password, "", 57);
        } else {
            requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getForgotPasswordUrl())));
        }
        interactor.trackScreen(AnalyticsEvent.FORGOT_LOGIN);
    }

    @OnTextChanged({R.id.login_username_input, R.id.login_password_input})
    public void onCredentialsChanged(Editable s) {
        presenter.onCredentialsChanged(usernameEditText.getText().toString(), passwordEditText.getText().toString());
    }

    @Override
    public void focusUsername() {
        usernameEditText.requestFocus();
    }

    @Override
    public void focusPassword() {
        passwordEditText.requestFocus();
    }

    private void openWebView(String loadUrl, int titleRes, String redirectUrl, int requestCode) {
        // getString resolves the title before the intent is built, so titleRes must be a valid
        // string resource id.
        startActivityForResult(
            WebViewActivity.createIntent(
                getContext(),
                loadUrl,
                getString(titleRes),
                false,
                redirectUrl
            ),
            requestCode
        );
    }

    private void showGenericError() {
        showLoginError(getString(R.string.login_error_something_wrong));
    }

    protected LoginInteractor getInteractor() {
        return interactor;
    }

    private void showSessionExpiredMessage() {
        Bundle bundle = this.getArguments();
        if (bundle != null && bundle.getBoolean("KEY_LOGIN_EXPIRED")) {
            errorMessage.setText(getString(R.string.login_session_expired));
            errorMessage.setVisibility(View.VISIBLE);
            loginExpired = true;
        }
    }

    public boolean isLoginExpired() {
        return loginExpired;
    }

    public void exitLogin() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        interactor.exit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 123, from openMarketingPreferences, a true data_consent extra closes the
        // activity. Successful web view results show a snackbar; anything else is passed to super.
        if (requestCode == 123 && data != null && data.getBooleanExtra("data_consent", false)) {
            getActivity().finish();

        } else {
            // For example, request code 56 with RESULT_OK maps to the registration URL and shows
            // the snackbar when the config returns a URL. Request code 123 without the consent
            // extra maps to null and goes to super.
            String url = getWebUrlForRequest(requestCode);
            if (resultCode == Activity.RESULT_OK && url != null) {
                Snackbar.make(LoginActivity.getLoginActivity(this).findViewById(android.R.id.content), R.string.webview_joinregister_success, Snackbar.LENGTH_LONG).show();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private String getWebUrlForRequest(int requestCode) {
        // Codes 55, 56 and 57 are the request codes for the three web pages; any other code
        // returns null, meaning the result did not come from a web view.
        switch (requestCode) {
            case 55:
                return config.getJoinRegisterUrl();
            case 56:
                return config.getRegistrationUrl();
            case 57:
                return config.getForgotPasswordUrl();
            default:
                return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking runs on every resume, so returning from a web view or another activity counts
        // the sign-in screen again.
        interactor.trackScreen(AnalyticsEvent.SIGN_IN);
    }

    /** LoginView methods */
    @Override
    public void hideKeyboard() {
        ActivityUtils.hideKeyboard(getActivity());
    }

    @Override
    public void showProgress() {
        // Marks the activity as loading, hides the action bar and shows the overlay; hideProgress
        // reverses each of these steps.
        LoginActivity.getLoginActivity(this).setLoading(true);
        ActionBar actionBar = LoginActivity.getLoginActivity(this).getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        progressIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        LoginActivity.getLoginActivity(this).setLoading(false);
        ActionBar actionBar = LoginActivity.getLoginActivity(this).getSupportActionBar();
        if (actionBar != null) actionBar.show();
        progressIndicator.setVisibility(View.GONE);
    }

    @Override
    public void openMarketingPreferences() {
        startActivityForResult(MarketingPreferencesActivity.createIntent(LoginActivity.getLoginActivity(this)), 123);
    }

    @Override
    public void setUsername(String username) {
        usernameEditText.setText(username);
    }

    @Override
    public void onLoginSuccess() {
        // Nothing happens if the fragment is no longer attached to an activity. A LoginActivity
        // that finishes with a result returns RESULT_OK; otherwise exitLogin closes it and tells
        // the interactor to exit.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (shouldFinishWithResult()) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                exitLogin();
            }
        }
    }

    @Override
    public void showLoginError(LoginError.Type errorType) {
        // Credential and lock-out errors get their own messages; any other type, null included,
        // gets the generic message.
        if (errorType == LoginError.Type.CREDENTIALS) {
            showLoginError(getString(R.string.login_error_incorrect_credentials));
        } else if (errorType == LoginError.Type.LOCKED_OUT) {
            showLoginError(getString(R.string.login_error_locked_out));
        } else {
            showGenericError();
        }
    }

    @Override
    public void enableLoginButton() {
        loginButton.setEnabled(true);
    }

    @Override
    public void disableLoginButton() {
        loginButton.setEnabled(false);
    }

    @Override
    public void showFingerprintLogin(Runnable onSuccess, Runnable onNegativeButton) {
        // onSuccess runs only after a successful authentication, and onNegativeButton only for
        // ERROR_NEGATIVE_BUTTON. Other errors and failed attempts run neither.
        BiometricManager.getInstance(requireContext()).authenticate(new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                onSuccess.run();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    onNegativeButton.run();
                }
            }
        }, requireActivity(), R.string.biometrics_fingerprint_login, R.string.biometrics_message_use_fingerprint, R.string.biometrics_no_thanks_button);
    }

    @Override
    public void showBiometricPrompt() {
        BiometricManager.getInstance(requireContext()).authenticate(new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Only the negative button switches to password entry. It tracks a failed
                // biometric attempt, tells the presenter which username to use, and raises the
                // keyboard. Other error codes are ignored.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    Analytics.track(new LoginAttemptEvent(false, "biometrics"));
                    presenter.onUsePassword(usernameEditText.getText().toString());
                    ActivityUtils.showKeyboard(getActivity());
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // The keyboard is hidden and the progress overlay takes focus before the presenter
                // continues the login with the current username.
                hideKeyboard();
                showProgress();
                progressIndicator.requestFocus();
                presenter.onBiometricSuccess(usernameEditText.getText().toString());
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                ActivityUtils.showKeyboard(getActivity());
            }
        }, requireActivity(), R.string.biometrics_dialog_title, R.string.biometrics_confirm_to_login_message, R.string.biometrics_use_password);
    }

    private void showLoginError(String error) {
        if (error != null) {
            // A null message does nothing. Phones show the message in errorMessage. Tablets show
            // it as the password field's error and mark the username field with an invisible
            // error.
            if (!Device.isTablet()) {
                showInlineError(error);
            } else {
                usernameTextInput.setErrorTextAppearance(R.style.InvisibleLoginError);
                passwordTextInput.setErrorTextAppearance(R.style.LoginError);
                usernameTextInput.setError(" ");
                passwordTextInput.setError(error);
            }
        }
    }

    private void showInlineError(String error) {
        usernameTextInput.setErrorTextAppearance(R.style.InvisibleLoginError);
        passwordTextInput.setErrorTextAppearance(R.style.InvisibleLoginError);
        // A single space puts both fields into their error state while InvisibleLoginError hides
        // the text, so the message is visible only in errorMessage.
        usernameTextInput.setError(" ");
        passwordTextInput.setError(" ");
        errorMessage.setText(error);
        errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearErrors() {
        // Only the field errors are cleared; errorMessage keeps its text and visibility, including
        // a session-expired notice.
        usernameTextInput.setError(null);
        passwordTextInput.setError(null);
    }

    private boolean shouldFinishWithResult() {
        // The cast assumes the host is a LoginActivity, which decides whether login ends with a
        // result.
        return ((LoginActivity) getActivity()).finishesWithResult();
    }
}
