/*
 * Runs a password confirmation form. The two fields push their text into a view model, whose
 * streams enable the confirm button, finish the host activity on success, show errors and fill in
 * the saved username. Subscriptions are made in onViewCreated and cleared in onDestroyView, so
 * each new view subscribes afresh while the view model, kept by the ViewModelProvider, outlives
 * it. Confirm hides the keyboard, clears old errors and shows progress before it hands both texts
 * to the view model. The forgot-password button opens a web page.
 */
package com.rallazo.app.ui.confirm_credentials;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.rallazo.app.ui.webview.WebViewActivity;
import com.rallazo.domain.model.LoginError;
import com.rallazo3.R;

import javax.inject.Inject;

import app.device.KeyboardUtils;
import app.profile4.UserDetails;
import app.weblinks.BaseWebLinks;
import dagger.hilt.EntryPoints;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import viewmodel.ViewModelFactoryComponent;

/**
 * Asks the signed-in member to enter the password again for the saved username. A confirmed
 * password finishes the host activity; a wrong one shows why under the password field.
 */
public class ConfirmCredentialsFragment extends ConfirmCredentialsBaseFragment {

    @Inject
    BaseWebLinks forgotPasswordNavigator;

    /**
     * Holds this view's subscriptions. It is cleared rather than disposed, so it can be reused
     * when the view is recreated.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ConfirmCredentialsViewModel viewModel;
    private EditText usernameEditText;
    private EditText passwordEditText;
    private TextInputLayout passwordInput;
    private View confirmButton;
    private View progress;
    private TextView errorMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credentials_confirmation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment through the factory from the Hilt entry point, so the same view
        // model survives view recreation.
        viewModel = new ViewModelProvider(this,
                EntryPoints.get(this, ViewModelFactoryComponent.class).viewModelFactory())
                .get(ConfirmCredentialsViewModel.class);

        usernameEditText = view.findViewById(R.id.editText_username);
        passwordEditText = view.findViewById(R.id.editText_password);
        passwordInput = view.findViewById(R.id.textInput_password);
        confirmButton = view.findViewById(R.id.button_login);
        progress = view.findViewById(R.id.progress_indicator);
        errorMessage = view.findViewById(R.id.error_message_login);

        // Subscribed before the fields report their text, so the first values already count.
        disposables.add(viewModel.observeFormValid()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(confirmButton::setEnabled));
        disposables.add(viewModel.getSuccessSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> requireActivity().finish()));
        disposables.add(viewModel.getErrorSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLoginError));
        disposables.add(viewModel.getResultSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showUsername));

        // Watchers report only later edits; the two calls after them send the text already in the
        // fields, such as restored text.
        usernameEditText.addTextChangedListener(new FieldWatcher(true));
        passwordEditText.addTextChangedListener(new FieldWatcher(false));
        viewModel.setEmail(usernameEditText.getText().toString());
        viewModel.setPassword(passwordEditText.getText().toString());

        confirmButton.setOnClickListener(v -> onConfirmClicked());
        view.findViewById(R.id.button_forgot_password).setOnClickListener(v -> openForgotPassword());

        // Called last, after all four streams have subscribers.
        viewModel.observeEvents();
    }

    private void onConfirmClicked() {
        KeyboardUtils.hideKeyboard(getActivity());
        // Clears the errors from the previous attempt first. The progress shown here is hidden
        // again only by an error, since success finishes the activity.
        errorMessage.setVisibility(View.GONE);
        passwordInput.setError(null);
        progress.setVisibility(View.VISIBLE);
        viewModel.verifyCredentials(usernameEditText.getText().toString(), passwordEditText.getText().toString());
    }

    /**
     * The saved username can't be changed here: only the password is asked for.
     */
    private void showUsername(UserDetails details) {
        usernameEditText.setText(details.getUsername());
        usernameEditText.setEnabled(false);
    }

    private void showLoginError(Throwable error) {
        progress.setVisibility(View.GONE);
        // Anything that isn't a LoginError counts as OTHER. Example: a LoginError of type
        // CREDENTIALS sets the password field's error, while an IOException shows the general
        // message under the form.
        LoginError.Type type = error instanceof LoginError ? ((LoginError) error).getType() : LoginError.Type.OTHER;
        if (type == LoginError.Type.CREDENTIALS) {
            passwordInput.setError(getString(R.string.login_error_incorrect_credentials));
        } else if (type == LoginError.Type.LOCKED_OUT) {
            passwordInput.setError(getString(R.string.login_error_locked_out));
        } else {
            errorMessage.setText(R.string.login_error_something_wrong);
            errorMessage.setVisibility(View.VISIBLE);
        }
    }

    private void openForgotPassword() {
        // Opens the forgot-password address from the injected web links, titled with the webview
        // string.
        startActivity(WebViewActivity.createIntent(requireContext(),
                forgotPasswordNavigator.forgotPassword(), getString(R.string.webview_forgot_password)));
    }

    @Override
    public void onDestroyView() {
        // Clearing before super drops the subscriptions, so no callback reaches views that are
        // being destroyed.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Hands each edit of one field to the view model.
     */
    private final class FieldWatcher implements TextWatcher {
        /**
         * True for the username field and false for the password field; it picks which view model
         * setter gets the text.
         */
        private final boolean username;

        FieldWatcher(boolean username) {
            this.username = username;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (username) {
                // The username field's text goes to setEmail.
                viewModel.setEmail(s.toString());
            } else {
                viewModel.setPassword(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
