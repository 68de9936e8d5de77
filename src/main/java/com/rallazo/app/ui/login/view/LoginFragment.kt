/*
 * Login screen that sends the typed credentials to LoginPresenter and carries out the presenter's
 * LoginView callbacks: sign-in button state, field focus, errors, the loading overlay, biometric
 * prompts and navigation. Join, register and forgot-password links open web view activities for a
 * result, each under its own request code. onActivityResult uses that code to show a success
 * snackbar or pass the result to super. navigateToHome starts marketing preferences under
 * LOGIN_REQUEST_CODE, and a result carrying "data_consent" closes the activity. The presenter is
 * attached at the end of onViewCreated and detached in onDestroyView, and analytics go through
 * LoginViewModel or EventTracker.
 */
package com.rallazo.app.ui.login.view

import analytics.EventTracker
import analytics.ScreenName
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.viewModels
import app.auth3.FingerprintAuthenticator
import com.google.android.material.snackbar.Snackbar
import com.rallazo.app.ui.login.viewmodel.LoginViewModel
import com.rallazo.app.ui.marketing_preferences.view.MarketingPreferencesActivity
import com.rallazo.app.ui.webview.WebViewParams
import com.rallazo.app.ui.webview.createWebViewIntent
import com.rallazo.domain.model.LoginError
import com.rallazo3.R
import dagger.hilt.EntryPoints
import javax.inject.Inject
import app.device.KeyboardUtils
import kotlinx.android.synthetic.main.fragment_launch_login.*
import viewmodel.ViewModelFactoryComponent
import app.weblinks.BaseWebLinks

class LoginFragment : BaseNewLoginFragment(), LoginPresenter.LoginView {

    companion object {
        /**
         * Argument key read by showLogoutMessage; only a non-blank value is shown.
         */
        const val KEY_LOGOUT_MESSAGE = "KEY_LOGOUT_MESSAGE"

        /**
         * The request codes must stay distinct, because onActivityResult tells the returning
         * activity apart by code alone: LOGIN_REQUEST_CODE is for marketing preferences and the
         * other three are for web views.
         */
        private const val LOGIN_REQUEST_CODE = 123
        private const val REGISTER_REQUEST_CODE = 56
        private const val JOIN_REQUEST_CODE = 55
        private const val FORGOT_PASSWORD_REQUEST_CODE = 57
    }

    @Inject
    lateinit var webLinkProvider: BaseWebLinks

    @Inject
    lateinit var loginPresenter: LoginPresenter

    @Inject
    lateinit var analytics: EventTracker

    private lateinit var loginRegisterButtonsLayoutContainer: LoginLinksBinder
    private lateinit var loginToolbarLayoutContainer: LoginToolbarBinder

    /**
     * A non-empty but blank message: showError puts it on emailHint with an invisible text style,
     * so the email field is flagged along with the password field while only the password hint
     * shows readable text.
     */
    private val blankError = " "

    override fun getLayoutId(): Int = R.layout.fragment_launch_login

    /**
     * Created lazily on first access with the factory from the Hilt entry point, and scoped to
     * this fragment.
     */
    private val loginViewModel: LoginViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory
    }

    /**
     * Returns the same delegated instance, so the base class and this fragment share one
     * LoginViewModel.
     */
    override fun createViewModel(): LoginViewModel {
        return loginViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The link binder gets two callbacks: one opens a web view with the same dismiss trigger
        // and flags that openRegister and openJoin use, and the other sends tracking through the
        // view model.
        loginRegisterButtonsLayoutContainer = LoginLinksBinder(
            view,
            webLinkProvider,
            { webLink, requestId, titleResource ->
                startWebView(WebViewParams(
                        webLink,
                        titleResource,
                        "dashboard/myprioritypass",
                        requestId,
                        false,
                        true))
            },
            { loginViewModel.trackEvent(it) }
        )
        loginToolbarLayoutContainer = LoginToolbarBinder(view, requireActivity())
        // Needed so onOptionsItemSelected receives the toolbar's home item.
        setHasOptionsMenu(true)
        loginRegisterButtonsLayoutContainer.bindLinks()
        loginToolbarLayoutContainer.setupToolbar()

        // Listeners, watchers, observers and the initial error state are all set before attachView
        // at the end, so any LoginView callback from the presenter finds the views ready.
        setupClickListeners()
        setupTextWatchers()
        subscribeToViewModel()
        showLogoutMessage()

        // disableInputs only clears the errors on both hint fields, so the form starts with no
        // error showing.
        disableInputs()

        loginPresenter.attachView(this)
    }

    private fun setupTextWatchers() {
        // Both watchers send the current username and password pair on every change, whichever
        // field changed; the presenter answers through enableLoginButton or disableLoginButton.
        usernameEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                loginPresenter.validateCredentials(
                        usernameEditText.text.toString(),
                        passwordEditText.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        passwordEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                loginPresenter.validateCredentials(
                        usernameEditText.text.toString(),
                        passwordEditText.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The keyboard Done action submits only while signIn is enabled, so it goes through the
        // same validation gate as the button. Returning false leaves the action unconsumed.
        passwordEditText.apply {
            transformationMethod = PasswordTransformationMethod()
            setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE &&
                        signIn.isEnabled) {
                    submitLogin()
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Only moves focus to the username field; no message is shown.
     */
    override fun showEmptyUsernameError() {
        usernameEditText.requestFocus()
    }

    /**
     * Only moves focus on to the password field.
     */
    override fun hideUsernameError() {
        passwordEditText.requestFocus()
    }

    override fun enableLoginButton() {
        signIn.isEnabled = true
    }

    override fun disableLoginButton() {
        signIn.isEnabled = false
    }

    /**
     * Only hides the keyboard; field errors stay until showError or disableInputs changes them.
     */
    override fun clearErrors() {
        KeyboardUtils.hideKeyboard(activity)
    }

    /**
     * A null error is ignored and the previous state is kept. For example, a CREDENTIALS failure
     * puts the incorrect-credentials text on passwordHint and the invisible blank error on
     * emailHint.
     */
    private fun showError(error: String?) {
        if (error != null) {
            emailHint.apply {
                setErrorTextAppearance(R.style.InvisibleLoginError)
            }
            passwordHint.apply {
                setErrorTextAppearance(R.style.LoginError)
            }
            emailHint.error = blankError
            passwordHint.error = error
        }
    }

    /**
     * Maps a web-view request code back to its link. LOGIN_REQUEST_CODE and unknown codes give
     * null, which onActivityResult treats as not a web-view result.
     */
    private fun getLinkForRequest(requestCode: Int) = when (requestCode) {
        JOIN_REQUEST_CODE -> webLinkProvider.join()
        REGISTER_REQUEST_CODE -> webLinkProvider.registration()
        FORGOT_PASSWORD_REQUEST_CODE -> webLinkProvider.forgotPassword()
        else -> null
    }

    /**
     * Tracks the screen, then finishes the host without setting a result; nothing is finished if
     * the fragment is detached.
     */
    private fun closeScreen() {
        loginViewModel.trackScreen()

        activity?.finish()
    }

    private fun openRegister() {
        startWebView(WebViewParams(
                webLinkProvider.registration(),
                R.string.login_register_action,
                "dashboard/myprioritypass",
                REGISTER_REQUEST_CODE,
                false,
                true))

        loginViewModel.trackEvent(ScreenName.REGISTER.screen)
    }

    /**
     * Unlike register and join, this passes a different dismiss trigger for the web view.
     */
    private fun openForgotPassword() {
        startWebView(WebViewParams(
                webLinkProvider.forgotPassword(),
                R.string.webview_forgot_password,
                "",
                FORGOT_PASSWORD_REQUEST_CODE,
                false,
                true))

        loginViewModel.trackEvent(ScreenName.FORGOT_LOGIN.screen)
    }

    private fun openJoin() {
        startWebView(WebViewParams(
                webLinkProvider.join(),
                R.string.login_join_action,
                "dashboard/myprioritypass",
                JOIN_REQUEST_CODE,
                false,
                true))

        loginViewModel.trackEvent(ScreenName.JOIN.screen)
    }

    private fun submitLogin() {
        loginPresenter.login(
                usernameEditText.text.toString(),
                passwordEditText.text.toString())
    }

    /**
     * Skip tracks the screen and closes it, then records the skip event.
     */
    private fun dismissScreen() {
        closeScreen()
        loginViewModel.trackEvent(SkipClickEvent())
    }

    /**
     * showTitle is the inverse of shouldUseWebViewInternalTitle. If createWebViewIntent returns
     * null, nothing is launched and no result comes back.
     */
    private fun startWebView(params: WebViewParams) {
        val context = requireActivity()
        context.createWebViewIntent(
                getString(params.titleResource),
                url = params.url,
                dismissTrigger = params.dismissTrigger,
                showTitle = !params.shouldUseWebViewInternalTitle,
                storageEnabled = params.storageEnabled

        )?.let { startActivityForResult(it, params.requestId) }
    }

    /**
     * Gives true only when the host LoginActivity reports isReturnToCaller; a null activity gives
     * false.
     */
    private fun hasDataConsent(): Boolean {
        val loginActivity: LoginActivity? = activity as LoginActivity?
        return loginActivity?.isReturnToCaller() ?: false
    }

    /**
     * A missing or blank argument leaves logoutMessage at its layout visibility.
     */
    private fun showLogoutMessage() {
        val message = arguments?.getString(KEY_LOGOUT_MESSAGE)
        if (!message.isNullOrBlank()) {
            logoutMessage.apply {
                text = message
                visibility = View.VISIBLE
            }
        }

    }

    /**
     * Runs on every resume, so returning from a web view or the biometric prompt tracks the launch
     * screen again.
     */
    override fun onResume() {
        super.onResume()
        loginViewModel.trackEvent(ScreenName.LAUNCH_LOGIN.screen)
    }

    /**
     * Detaches before super, so the presenter drops its view while this fragment's views still
     * exist.
     */
    override fun onDestroyView() {
        loginPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * The reverse of showLoading: clears the busy flag, hides the action bar and hides the
     * overlay.
     */
    override fun hideLoading() {
        LoginActivity.getLoginActivity(this).setBusy(false)
        LoginActivity.getLoginActivity(this).supportActionBar?.hide()
        progressOverlay.visibility = View.GONE
    }

    /**
     * Marks the activity busy, shows the action bar and covers the form with the overlay.
     */
    override fun showLoading() {
        LoginActivity.getLoginActivity(this).setBusy(true)
        LoginActivity.getLoginActivity(this).supportActionBar?.show()
        progressOverlay.visibility = View.VISIBLE
    }

    /**
     * Only the negative button runs onFailure. Other errors, such as a cancel, run neither
     * callback, and failed attempts are not handled here.
     */
    override fun showBiometricPrompt(onSuccess: Runnable, onFailure: Runnable) {
        FingerprintAuthenticator.create(requireContext()).authenticate(object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    onFailure.run()
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                onSuccess.run()
            }
        }, requireActivity(), R.string.biometrics_fingerprint_login,
                R.string.biometrics_message_use_fingerprint, R.string.biometrics_no_thanks_button)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a marketing-preferences result that sets "data_consent" closes the login activity
        // (going on to the main screen, as a sign-in with consent does);
        // any other result for that request code reaches super, because getLinkForRequest has no
        // entry for it.
        if (requestCode == LOGIN_REQUEST_CODE && data != null && data.getBooleanExtra("data_consent", false)) {
            closeScreen()
        } else {
            // A web-view result shows the snackbar only with RESULT_OK and a known link. For
            // example, REGISTER_REQUEST_CODE with RESULT_OK shows it, while the same code with
            // RESULT_CANCELED goes to super.
            val link = getLinkForRequest(requestCode)
            if (resultCode == Activity.RESULT_OK && link != null) {
                Snackbar.make(
                        LoginActivity.getLoginActivity(this).findViewById(android.R.id.content),
                        R.string.webview_joinregister_success,
                        Snackbar.LENGTH_LONG
                ).show()
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun shouldShowToolbar(): Boolean = true

    /** Nobody is signed in here: a 401 from a failed sign-in logs nobody out. */
    override fun consumesLogoutImmediately(): Boolean = true

    /**
     * Every item is reported as handled, but only home acts, by sending back to the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            LoginActivity.getLoginActivity(this).onBackPressed()
        }
        return true
    }

    /**
     * Not cancelable, so the user must pick a button. Dismiss tracks LoginErrorDialogConfig(true),
     * and create tracks it with false after opening registration.
     */
    override fun showDepersonalisedError() {
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.depersonalised_alert_title))
            .setMessage(getString(R.string.depersonalised_alert_text))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.depersonalised_alert_dismiss)) { dialog, _ ->
                onDismissAlertClick(dialog)
            }
            .setPositiveButton(getString(R.string.depersonalised_alert_create)) { _, _ -> onCreateAccountClick() }
            .create()
            .show()
    }

    private fun onDismissAlertClick(dialog: DialogInterface) {
        dialog.dismiss()
        analytics.track(LoginErrorDialogConfig(true))
    }

    /**
     * Uses REGISTER_REQUEST_CODE, so a successful registration from the dialog shows the same
     * snackbar as the register link.
     */
    private fun onCreateAccountClick() {
        startWebView(WebViewParams(
                webLinkProvider.registration(),
                R.string.webview_register,
                "dashboard/myprioritypass",
                REGISTER_REQUEST_CODE,
                false,
                true))
        analytics.track(LoginErrorDialogConfig(false))
    }

    private fun setupClickListeners() {
        skip.setOnClickListener {
            dismissScreen()
        }

        signIn.setOnClickListener {
            submitLogin()
        }

        forgotPassword.setOnClickListener {
            openForgotPassword()
        }

        register.setOnClickListener {
            openRegister()
        }

        join.setOnClickListener {
            openJoin()
        }
    }

    private fun showGenericError() {
        showError(getString(R.string.login_error_something_wrong))
    }

    /**
     * CREDENTIALS and LOCKED_OUT have their own messages; every other type falls back to the
     * generic message.
     */
    override fun showLoginError(error: LoginError.Type) {
        when (error) {
            LoginError.Type.CREDENTIALS -> showError(getString(R.string.login_error_incorrect_credentials))
            LoginError.Type.LOCKED_OUT -> showError(getString(R.string.login_error_locked_out))
            else -> showGenericError()
        }
    }

    /**
     * The result comes back under LOGIN_REQUEST_CODE, where only a "data_consent" extra closes the
     * screen.
     */
    override fun navigateToHome() {
        startActivityForResult(MarketingPreferencesActivity.createLoginIntent(LoginActivity.getLoginActivity(this)), LOGIN_REQUEST_CODE)
    }

    /**
     * When returning to the caller, sets RESULT_OK and finishes without tracking the screen;
     * otherwise closeScreen tracks and finishes. Nothing happens if the fragment is detached.
     */
    override fun showFirstTimeScreen() {
        activity?.let {
            if (hasDataConsent()) {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            } else {
                closeScreen()
            }
        }
    }

    override fun disableInputs() {
        emailHint.apply {
            error = null
        }
        passwordHint.apply {
            error = null
        }
    }

    /**
     * setText fires the text watchers, so a prefilled username is validated at once.
     */
    override fun showUsername(username: String) {
        usernameEditText.setText(username)
    }

    /**
     * Declining with the negative button tracks a failed biometric login, re-validates the
     * username and opens the keyboard for password entry. A failed match only shows the keyboard.
     */
    override fun showBiometricLoginOption() {

        FingerprintAuthenticator.create(requireContext()).authenticate(object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    loginViewModel.trackEvent(LoginEvent(false, "biometrics"))
                    loginPresenter.validateUsername(usernameEditText.text.toString())
                    KeyboardUtils.showKeyboard(activity)
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()

                KeyboardUtils.showKeyboard(activity)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // On success, the keyboard is hidden and the overlay is shown and focused, moving
                // focus off the text fields. Then the current username is sent for biometric
                // login.
                clearErrors()
                showLoading()
                progressOverlay.requestFocus()
                loginPresenter.loginWithBiometrics(usernameEditText.text.toString())
            }
        }, requireActivity(), R.string.biometrics_dialog_title,
                R.string.biometrics_confirm_to_login_message, R.string.biometrics_use_password)
    }
}
