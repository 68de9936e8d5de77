/*
 * A login screen that collects a username and password, rechecks the pair on every edit, and hands
 * submission to LoginPresenter. The presenter calls back through the LoginView methods to toggle
 * loading, show errors, offer biometrics or move on. The link and toolbar binders are built in
 * onViewCreated and used in onActivityCreated, so that lifecycle order must hold. The presenter is
 * attached in onActivityCreated and detached in onDestroyView. Web views and the marketing
 * preferences screen are started for result, and onActivityResult routes their answers by request
 * code.
 */
package com.rallazo.app.ui.login.view

import analytics.EventTracker
import analytics.ScreenName
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.viewModels
import app.auth3.FingerprintAuthenticator
import com.google.android.material.snackbar.Snackbar
import com.rallazo.app.isRallaZoBuild
import com.rallazo.app.ui.login.viewmodel.LoginViewModel
import com.rallazo.app.ui.marketing_preferences.view.MarketingPreferencesActivity
import com.rallazo.app.ui.webview.WebViewParams
import com.rallazo.app.ui.webview.createWebViewIntent
import com.rallazo.domain.model.LoginError
import com.rallazo3.R
import app.device.KeyboardUtils
import dagger.hilt.EntryPoints
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login.*
import viewmodel.ViewModelFactoryComponent
import app.weblinks.BaseWebLinks

/**
 * Implements LoginPresenter.LoginView, so every override below is a callback the attached
 * presenter may invoke while the view exists.
 */
class LoginFragment : BaseLoginFragment(), LoginPresenter.LoginView {

    @Inject
    lateinit var webLinkProvider: BaseWebLinks

    @Inject
    lateinit var loginPresenter: LoginPresenter

    @Inject
    lateinit var analytics: EventTracker

    /**
     * Both binders are lateinit and assigned in onViewCreated; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginRegisterButtonsLayoutContainer: LoginLinksBinder
    private lateinit var loginToolbarLayoutContainer: LoginToolbarBinder

    /**
     * A single space rather than an empty string, because TextInputLayout treats empty error text
     * as clearing the error. The wrapper then keeps its error styling while the text itself is
     * hidden by InvisibleLoginError.
     */
    private val blankError = " "

    companion object {
        private const val LAYOUT_ID = R.layout.fragment_login
    }

    /**
     * Created lazily on first access, using the factory fetched from the Hilt entry point on this
     * fragment.
     */
    private val viewModel: LoginViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    override fun getLayoutId() = LAYOUT_ID

    override fun createViewModel() = viewModel

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter is attached before the listeners and binders below, so any callback they
        // trigger finds a view to talk to.
        registerContextListener()
        setHasOptionsMenu(true)

        loginPresenter.attachView(this)

        // Clears any error left on both input wrappers, so the screen starts with no error state.
        disableInputs()
        editText_password.setTransformationMethod(PasswordTransformationMethod())
        // Lets the keyboard's Done action submit; see handleEditorAction for when it is consumed.
        editText_password.setOnEditorActionListener { cv, actionId, event ->
            handleEditorAction(cv, actionId, event)
        }

        loginRegisterButtonsLayoutContainer.bindLinks()
        loginToolbarLayoutContainer.setupToolbar()
        // Runs last, after the views are set up, so a logout message passed in the arguments is
        // shown over the fresh screen.
        showLogoutMessage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first lambda turns a link request into an in-app web view started for result with
        // the given request id. The second forwards tracking names to the view model.
        loginRegisterButtonsLayoutContainer = LoginLinksBinder(
            view,
            webLinkProvider,
            { webLink, requestId, titleResource ->
                openWebView(
                    WebViewParams(
                        webLink,
                        titleResource,
                        "dashboard/myprioritypass",
                        requestId,
                        dismissTriggerEnabled = false,
                        storageEnabled = true
                    )
                )
            },
            { viewModel.trackEvent(it) }
        )

        loginToolbarLayoutContainer = LoginToolbarBinder(
            view,
            requireActivity()
        )

        btn_join.setOnClickListener { onLoginClick(it) }
        btn_forget_password.setOnClickListener(::onForgotClick)
        // Both watchers send the current text of both fields, so the pair is rechecked whichever
        // field changed. They run on every keystroke, including setText calls such as
        // showUsername.
        editText_username.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                loginPresenter.validateCredentials(
                    editText_username.text.toString(),
                    editText_password.text.toString()
                )
            }
        })
        editText_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                loginPresenter.validateCredentials(
                    editText_username.text.toString(),
                    editText_password.text.toString()
                )
            }
        })
    }

    override fun onDestroyView() {
        // Detached before super so the presenter stops calling into views that are about to be
        // destroyed.
        loginPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * Example: request 123 with data_consent true finishes the activity. Request 56 with RESULT_OK
     * shows the success snackbar. Request 56 with RESULT_CANCELED, or 123 without the extra, falls
     * through to super, because getWebLink(123) is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 123 && data != null && data.getBooleanExtra("data_consent", false)) {
            activity?.finish()
        } else {
            val webLinkType = getWebLink(requestCode)
            if (resultCode == Activity.RESULT_OK && webLinkType != null) {
                Snackbar.make(LoginActivity.getLoginActivity(this).findViewById(android.R.id.content),
                    R.string.webview_joinregister_success, Snackbar.LENGTH_LONG)
                    .show()
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Returns true for every item, so all menu selections are consumed here even though only home
     * acts.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            LoginActivity.getLoginActivity(this).onBackPressed()
        }
        return true
    }

    private fun showGenericError() {
        showError(getString(R.string.login_error_something_wrong))
    }

    override fun showLoginError(error: LoginError.Type?) {
        // A null type, or any type other than CREDENTIALS and LOCKED_OUT, falls through to the
        // generic message.
        when (error) {
            LoginError.Type.CREDENTIALS -> showError(getString(R.string.login_error_incorrect_credentials))
            LoginError.Type.LOCKED_OUT -> showError(getString(R.string.login_error_locked_out))
            else -> showGenericError()
        }
    }

    override fun showDepersonalisedError() {
        // The dialog cannot be cancelled, so it closes only through one of its two buttons. Each
        // button tracks LoginErrorDialogConfig, with buttonClicked true for dismiss and false for
        // create.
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

    override fun disableInputs() {
        input_wrapper_password.error = null
        input_wrapper_login.error = null
    }

    private fun closeLogin() {
        // Finishes the host activity first, then tracks the screen through the view model.
        activity?.finish()
        viewModel.trackScreen()
    }

    // Maps the request codes of the web view screens to the link they opened
    private fun getWebLink(requestId: Int): String? =
        when (requestId) {
            // 56 and 57 are the codes this fragment passes in onCreateAccountClick and
            // openForgotPassword. Any other code returns null, which onActivityResult treats as
            // not a web view result.
            55 -> webLinkProvider.join()
            56 -> webLinkProvider.registration()
            57 -> webLinkProvider.forgotPassword()
            else -> null
        }

    override fun hideLoading() {
        // Mirrors showLoading: it clears the busy flag, restores the action bar and hides the
        // overlay.
        LoginActivity.getLoginActivity(this).setBusy(false)
        LoginActivity.getLoginActivity(this).supportActionBar?.show()
        layout_loading.visibility = View.GONE
    }

    override fun showLoading() {
        // Marks the host busy, hides the action bar and shows the full-screen loading layout until
        // hideLoading is called.
        LoginActivity.getLoginActivity(this).setBusy(true)
        LoginActivity.getLoginActivity(this).supportActionBar?.hide()
        layout_loading.visibility = View.VISIBLE
    }

    override fun navigateToHome() {
        // Uses request code 123, which onActivityResult checks for the data_consent extra.
        startActivityForResult(
            MarketingPreferencesActivity.createLoginIntent(LoginActivity.getLoginActivity(this)),
            123
        )
    }

    override fun showFirstTimeScreen() {
        // Does nothing when detached. When the host was asked to return to its caller, it finishes
        // with RESULT_OK; otherwise closeLogin finishes it and tracks the screen.
        activity?.let {
            if (isLaunchedFromLoginActivity()) {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            } else {
                closeLogin()
            }
        }
    }

    override fun showEmptyUsernameError() {
        editText_username.requestFocus()
    }

    override fun hideUsernameError() {
        editText_password.requestFocus()
    }

    override fun enableLoginButton() {
        btn_join.isEnabled = true
    }

    override fun disableLoginButton() {
        btn_join.isEnabled = false
    }

    override fun clearErrors() {
        // Only shows the keyboard and focuses through KeyboardUtils; no error state is changed
        // here.
        KeyboardUtils.showAndFocus(activity)
    }

    /**
     * Runs success on a recognised fingerprint and error only when the user taps the negative
     * button. Other errors and failed attempts run nothing, and a null runnable is simply skipped.
     */
    override fun showBiometricPrompt(
        success: Runnable?,
        error: Runnable?
    ) {
        FingerprintAuthenticator
            .create(requireContext())
            .authenticate(
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence
                    ) {
                        super.onAuthenticationError(errorCode, errString)
                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
                            error?.run()
                    }

                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult
                    ) {
                        super.onAuthenticationSucceeded(result)
                        success?.run()
                    }
                },
                requireActivity(),
                R.string.biometrics_fingerprint_login,
                R.string.biometrics_message_use_fingerprint,
                R.string.biometrics_no_thanks_button
            )
    }

    override fun showUsername(username: String) {
        editText_username.setText(username)
    }

    /**
     * A null activity gives false. A host that is not a LoginActivity makes the cast throw
     * ClassCastException.
     */
    private fun isLaunchedFromLoginActivity(): Boolean =
        (activity as LoginActivity?)?.isReturnToCaller() ?: false

    /**
     * The negative button tracks a biometrics LoginEvent, revalidates the typed username and hides
     * the keyboard. A failed match only hides the keyboard. On success, the loading overlay takes
     * focus and the presenter logs in with the current username text.
     */
    override fun showBiometricLoginOption() {
        FingerprintAuthenticator
            .create(requireContext())
            .authenticate(
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence
                    ) {
                        super.onAuthenticationError(errorCode, errString)
                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            analytics.track(LoginEvent(failed = false, loginType = "biometrics"))
                            loginPresenter.validateUsername(
                                editText_username.text.toString()
                            )
                            KeyboardUtils.hide(activity)
                        }
                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        KeyboardUtils.hide(activity)
                    }

                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult
                    ) {
                        super.onAuthenticationSucceeded(result)
                        clearErrors()
                        showLoading()
                        layout_loading.requestFocus()
                        loginPresenter.loginWithBiometrics(
                            editText_username.text.toString()
                        )
                    }
                },
                requireActivity(),
                R.string.biometrics_dialog_title,
                R.string.biometrics_confirm_to_login_message,
                R.string.biometrics_use_password
            )
    }

    /**
     * A null message shows nothing. When isRallaZoBuild() is false, the text goes to the separate
     * error view; otherwise the login wrapper shows it inline while the password wrapper gets only
     * the blank styled error.
     */
    private fun showError(message: String?) {
        message?.let {
            if (!isRallaZoBuild()) {
                showLoginErrorMessage(it)
            } else {
                input_wrapper_password
                    .setErrorTextAppearance(R.style.InvisibleLoginError)
                input_wrapper_login
                    .setErrorTextAppearance(R.style.LoginError)

                input_wrapper_password.error = blankError
                input_wrapper_login.error = message
            }
        }
    }

    private fun openForgotPassword() {
        // Only the in-app web view is started for result, with code 57. The browser intent gives
        // no result back, but the event is tracked in both branches.
        if (isRallaZoBuild()) {
            openWebView(
                WebViewParams(
                    webLinkProvider.forgotPassword(),
                    R.string.webview_forgot_password,
                    "",
                    57,
                    dismissTriggerEnabled = false,
                    storageEnabled = true
                )
            )
        } else {
            requireActivity().startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(webLinkProvider.forgotPassword())
                )
            )
        }
        viewModel.trackEvent(ScreenName.FORGOT_LOGIN.screen)
    }

    private fun submitLogin() {
        loginPresenter.login(editText_username.text.toString(), editText_password.text.toString())
    }

    private fun handleEditorAction(cv: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Example: Done while btn_join is disabled returns false and leaves the action to default
        // handling. Any other action also returns false.
        if (actionId == EditorInfo.IME_ACTION_DONE && btn_join.isEnabled) {
            submitLogin()
            return true
        }
        return false
    }

    private fun openWebView(params: WebViewParams) {
        // The title resource is resolved here, and params.requestId comes back to
        // onActivityResult.
        val activity = requireActivity()
        startActivityForResult(
            activity.createWebViewIntent(
                getString(params.titleResource),
                params.url,
                dismissTrigger = params.dismissTrigger,
                dismissTriggerEnabled = params.dismissTriggerEnabled,
                storageEnabled = params.storageEnabled
            ),
            params.requestId
        )
    }

    private fun showLoginErrorMessage(errorMessage: String) {
        // Both wrappers get the blank, invisible error, so only their error styling shows. The
        // actual message appears in account_suspended_error.
        input_wrapper_password
            .setErrorTextAppearance(R.style.InvisibleLoginError)
        input_wrapper_login
            .setErrorTextAppearance(R.style.InvisibleLoginError)

        input_wrapper_password.error = blankError
        input_wrapper_login.error = blankError
        account_suspended_error.text = errorMessage
        account_suspended_error.visibility = View.VISIBLE
    }

    private fun showLogoutMessage() {
        val errorMessage = arguments?.getString("KEY_LOGOUT_MESSAGE")
        // A null or blank argument leaves account_suspended_error untouched.
        if (!errorMessage.isNullOrBlank()) {
            account_suspended_error.text = errorMessage
            account_suspended_error.visibility = View.VISIBLE
        }
    }

    private fun onDismissAlertClick(dialog: DialogInterface) {
        dialog.dismiss()
        analytics.track(LoginErrorDialogConfig(buttonClicked = true))
    }

    private fun onCreateAccountClick() {
        // Uses request code 56, so a RESULT_OK return shows the success snackbar in
        // onActivityResult.
        openWebView(
            WebViewParams(
                webLinkProvider.registration(),
                R.string.webview_register,
                "dashboard/myprioritypass",
                56,
                dismissTriggerEnabled = false,
                storageEnabled = true
            )
        )
        analytics.track(LoginErrorDialogConfig(buttonClicked = false))
    }

    private fun onForgotClick(view: View) {
        openForgotPassword()
    }

    private fun onLoginClick(view: View) {
        submitLogin()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, including returns from the web views and the marketing
        // preferences screen.
        viewModel.trackEvent(ScreenName.SIGN_IN.screen)
    }
}
