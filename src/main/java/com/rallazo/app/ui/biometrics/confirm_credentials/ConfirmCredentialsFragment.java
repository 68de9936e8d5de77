/*
 * Asks the user to confirm their login by entering a password; the saved username is filled in and
 * locked. The user's input goes to an injected ConfirmCredentialsViewModel, and the screen reacts
 * to the view model's RxJava streams for the login result, login errors, saved credentials and the
 * confirm button's enabled state. Lifecycle order matters: onCreateView binds the views,
 * onViewCreated wires the confirm button, and onActivityCreated subscribes and requests the saved
 * credentials. A successful login finishes the host activity. A failure hides the progress overlay
 * and shows a message chosen by error type, network state and brand. onDestroyView unbinds the
 * views and disposes the subscriptions.
 */
package com.rallazo.app.ui.biometrics.confirm_credentials;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallazo.app.AppConfig;
import com.rallazo.app.config.ConfigRepository;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.login.view.SimpleTextWatcher;
import com.rallazo.app.ui.webview.WebViewActivity;
import app.device.KeyboardUtils;
import com.rallazo.app.util.NetworkUtils;
import com.rallazo.domain.model.LoginError;
import app.config4.Brand;
import com.rallazo.domain.model.user.UserCredentials;
import com.rallazo3.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ConfirmCredentialsFragment extends BaseFragment {

    @Inject
    protected ConfirmCredentialsViewModel viewModel;
    @Inject
    protected ConfigRepository urlProvider;
    private Unbinder unbinder;
    private View rootView;

    @BindView(R.id.editText_username) protected TextInputEditText usernameEditText;
    @BindView(R.id.editText_password) protected TextInputEditText passwordEditText;
    @BindView(R.id.textInput_username) protected TextInputLayout mTextInputUsername;
    @BindView(R.id.textInput_password) protected TextInputLayout mTextInputPassword;
    @BindView(R.id.button_login) protected Button confirmButton;
    @BindView(R.id.progress_indicator) protected FrameLayout progressBar;
    @BindView(R.id.button_forgot_password) protected Button forgotPasswordButton;
    @BindView(R.id.scroll_view) protected ScrollView mScrollView;
    @BindView(R.id.error_message_login) protected TextView errorMessage;

    /**
     * Replaced rather than reused in subscribeViewModel, because a disposed CompositeDisposable
     * immediately disposes anything added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credentials_confirmation;
    }

    @Override
    protected BasePresenter getPresenter() {
        return getViewModel();
    }

    protected ConfirmCredentialsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can null the bound fields. Every @BindView field
        // is null before this call and after unbind.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        resetToolbarElevation();

        confirmButton.setOnClickListener((View.OnClickListener) v -> onConfirmClicked(v));
    }

    private void onConfirmClicked(View view) {
        // Hides the keyboard and shows the progress overlay before the login request is sent.
        KeyboardUtils.hideKeyboard(getActivity());
        showProgress(true);
        submitCredentials();
    }

    /**
     * The action bar is hidden while the overlay is shown and restored when it is hidden. A null
     * action bar is skipped.
     */
    private void showProgress(final boolean show) {
        androidx.appcompat.app.ActionBar actionBar = getActionBarCompat();
        if(actionBar != null) {
            if(show) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void subscribeViewModel() {
        // Clears any earlier subscriptions so a repeated call does not deliver each emission
        // twice.
        disposables.dispose();
        disposables = new CompositeDisposable();

        disposables.add(
                viewModel.getLoginResult()
                        .subscribe((result) -> onLoginResult(result), e -> {
                            onLoginError(e);
                        }));

        disposables.add(
                viewModel.getLoginErrors()
                        .subscribe( e -> {
                            showLoginError(e);
                        }));

        disposables.add(
                viewModel.getSavedCredentials()
                        .subscribe( credentials -> {
                            fillSavedUsername(credentials);
                        }));

        disposables.add(
                viewModel.getConfirmButtonEnabled()
                        .subscribe((Consumer<Boolean>) result -> {
                            setConfirmButtonEnabled(result);
                        }));

        // Every edit is forwarded to the view model. The confirm button's state comes back
        // separately on getConfirmButtonEnabled.
        passwordEditText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                viewModel.onPasswordChanged(text.toString());
            }
        });
        usernameEditText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                viewModel.onUsernameChanged(text.toString());
            }
        });
        // Returns false, so the scroll view still scrolls while the keyboard is dismissed.
        mScrollView.setOnTouchListener((v, event) -> onScrollTouched(v, event));
        passwordEditText.requestFocus();
        // Requested last, after every subscription above is in place.
        viewModel.loadSavedCredentials();
    }

    private void onLoginResult(Boolean result) throws Exception {
        // This cast throws if the fragment is hosted by any other activity.
        ConfirmCredentialsActivity activity = (ConfirmCredentialsActivity) getActivity();
        if (result) {
            if (activity != null) {
                activity.finish();
            }
        } else {
            showProgress(false);

            // false while offline gives the generic message. Otherwise the failure is reported as
            // wrong credentials, and with no activity the credentials message is used too.
            if(activity != null && !NetworkUtils.isConnected(activity)) {
                showError(getString(R.string.login_error_something_wrong));
            } else {
                showError(getString(R.string.login_error_incorrect_credentials));
            }
        }
    }

    private static void onLoginError(Throwable e) throws Exception {
        Log.e("LoginError", "Not authenticated", e);
    }

    private void showLoginError(Throwable e)  throws Exception {
        showProgress(false);

        // Any other Throwable still hides the progress overlay but shows no message.
        if(e instanceof LoginError) {
            LoginError loginError = (LoginError) e;

            if(loginError.getType() == LoginError.Type.CREDENTIALS) {
                showError(getString(R.string.login_error_incorrect_credentials));
            } else if(loginError.getType() == LoginError.Type.LOCKED_OUT) {
                showError(getString(R.string.login_error_locked_out));
            } else {
                showError(getString(R.string.login_error_something_wrong));
            }
        }
    }

    private void fillSavedUsername(UserCredentials credentials) throws Exception {
        usernameEditText.setText(credentials.getUsername());
        // Disabled so only the password can be changed.
        usernameEditText.setEnabled(false);
    }

    private void setConfirmButtonEnabled(Boolean isEnabled) throws Exception {
        confirmButton.setEnabled(isEnabled);
    }

    private boolean onScrollTouched(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(getActivity());
        return false;
    }

    public void submitCredentials() {
        // The field text is sent as typed, with no trimming or empty check.
        viewModel.login(usernameEditText.getText().toString(), passwordEditText.getText().toString());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onViewCreated, so the bound views and the confirm listener already exist when
        // subscriptions start.
        super.onActivityCreated(savedInstanceState);

        setUpViews();

        subscribeViewModel();

        setHasOptionsMenu(true);

        // Masks the password characters as they are typed.
        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());

        forgotPasswordButton.setOnClickListener((View.OnClickListener) v -> onForgotPasswordClicked(v));

        ConfirmCredentialsActivity activity = (ConfirmCredentialsActivity) getActivity();

        if(activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setTitle("");
        }
    }

    private void onForgotPasswordClicked(View view) {
        openWebView(urlProvider.getForgotPasswordUrl(), R.string.webview_forgot_password);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the host activity directly, because the activity ignores back
        // presses.
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        // After unbind the view fields are null, so the subscriptions that touch them are disposed
        // here too.
        disposeSubscriptions();
    }

    private void openWebView(String url, int title) {
        Intent intent = WebViewActivity.createIntent(getContext(), url, getString(title), false, "");
        startActivityForResult(intent, 500);
    }

    private void disposeSubscriptions() {
        disposables.dispose();
    }

    private void closeScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void showError(String message) {
        if(message != null) {
            // Brand.PP shows the message under the password field. Every other brand uses the
            // separate global error view.
            if (AppConfig.programType != Brand.PP) {
                showGlobalError(message);
            } else {
                mTextInputUsername.setErrorTextAppearance(R.style.InvisibleLoginError);
                mTextInputPassword.setErrorTextAppearance(R.style.LoginError);
                // A single space keeps the layout in its error state with no visible text. An
                // empty string would clear the error.
                mTextInputUsername.setError(" ");
                mTextInputPassword.setError(message);
            }
        }
    }

    /**
     * Both input layouts are marked with blank, invisibly styled errors, and the message is shown
     * only in the errorMessage view.
     */
    private void showGlobalError(String message) {
        mTextInputUsername.setErrorTextAppearance(R.style.InvisibleLoginError);
        mTextInputPassword.setErrorTextAppearance(R.style.InvisibleLoginError);
        mTextInputUsername.setError(" ");
        mTextInputPassword.setError(" ");

        errorMessage.setText(message);
        errorMessage.setVisibility(View.VISIBLE);
    }

    private void resetToolbarElevation() {
        androidx.appcompat.app.ActionBar actionBar = getActionBarCompat();
        if(actionBar != null) {
            // Elevation 0 removes the action bar's shadow.
            actionBar.setElevation(0.0f);
        }
    }

    private androidx.appcompat.app.ActionBar getActionBarCompat() {
        // Returns null once the fragment is detached. The cast requires an AppCompatActivity host.
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        if (activity == null) {
            return null;
        }

        return activity.getSupportActionBar();
    }
}
