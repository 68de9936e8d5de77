/*
 * Drives the login screen: it checks input as the user types and runs password or biometric login
 * on the background scheduler. Results are delivered on the foreground scheduler to the attached
 * LoginView. After a successful login the presenter may store the password for biometric login and
 * offers biometric enrolment on the first LOGIN-section launch; it then loads product details and
 * navigates. Failures are tracked and mapped to a LoginError.Type for the view. Every subscription
 * goes through addDisposable, and every view call is null-safe, so results arriving while no view
 * is attached are dropped.
 */
package com.rallazo.app.ui.login.view

import app.auth4.AppSection
import analytics.EventTracker
import app.auth3.BiometricsAvailabilityDetector
import com.rallazo.domain.model.LoginError
import app.config4.EnvironmentConfig
import cache.PasswordStorage
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import app.login.LoginUseCase
import app.storage.FirstLaunchStorage
import app.ui2.BasePresenter
import app.productdetails.ProductDetailsRepository
import app.profile4.Profile
import scheduler.SchedulerExecutor
import tracking.PasswordStorageEvent
import app.usecase.UserDetailsLoader
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    private val authenticateUserUseCase: LoginUseCase,
    private val fetchDefaultUsernameUseCase: UserDetailsLoader,
    private val biometricsAvailabilityDetector: BiometricsAvailabilityDetector,
    private val passwordStorage: PasswordStorage,
    private val firstLaunchStorage: FirstLaunchStorage,
    private val schedulerExecutor: SchedulerExecutor,
    private val analytics: EventTracker,
    private val fetchProductDetailsUseCase: ProductDetailsRepository,
    private val appDetails: EnvironmentConfig
) : BasePresenter<LoginPresenter.LoginView>() {

    /**
     * Login is enabled only when both fields are non-empty; whitespace counts as content.
     */
    fun validateCredentials(username: String, password: String) {
        if (username.isNotEmpty() && password.isNotEmpty()) {
            view?.enableLoginButton()
        } else {
            view?.disableLoginButton()
        }
    }

    fun login(username: String, password: String) {
        performLogin(username, password, "password")
    }

    fun navigateAfterLogin(profile: Profile) {
        if (profile.isConsentNotGiven) {
            view?.navigateToHome()
        } else {
            view?.showFirstTimeScreen()
        }
    }

    private fun showDepersonalisedError() {
        view?.showDepersonalisedError()
    }

    /**
     * Reuses the password stored under KEY_USER_PASSWORD by an earlier successful login or by a
     * biometric opt-in.
     */
    fun loginWithBiometrics(username: String) {
        val password = passwordStorage.retrieve(
            "KEY_USER_PASSWORD"
        )

        performLogin(username, password, "biometrics")
    }

    fun validateUsername(username: String) {
        when {
            username.isEmpty() -> view?.showEmptyUsernameError()
            else -> view?.hideUsernameError()
        }
    }

    /**
     * This runs on every attach: it reloads the default username and shows the biometric option
     * only when biometrics are both available and enabled.
     */
    override fun attachView(view: LoginView?) {
        super.attachView(view)
        fetchUserDetails()
        if (isBiometricLoginAvailable()) {
            view?.showBiometricLoginOption()
        }
    }

    /**
     * loginTypeBiometric is either "password" or "biometrics", and its only use is to label the
     * LoginEvent sent on success or failure.
     */
    private fun performLogin(username: String, password: String, loginTypeBiometric: String) {
        view?.clearErrors()
        view?.showLoading()

        // Both outcomes are handled on the foreground scheduler, where the view calls are made.
        val disposable = authenticateUserUseCase.login(username, password)
            .subscribeOn(schedulerExecutor.background)
            .observeOn(schedulerExecutor.foreground)
            .subscribe(
                { profile -> onLoginSuccess(password, loginTypeBiometric, profile) },
                { error -> onLoginFailure(loginTypeBiometric, error) }
            )
        addDisposable(disposable)
    }

    /**
     * The inputs are locked and the success is tracked before enrolment, because
     * offerBiometricEnrolment may wait on the prompt and reach navigation only later, through its
     * callbacks.
     */
    private fun onLoginSuccess(password: String, loginTypeBiometric: String, profile: Profile) {
        // Stores the password just used when biometric login is available and enabled, so a later
        // loginWithBiometrics reads the current one.
        clearStoredPasswordIfBiometric(password)
        view?.disableInputs()
        view?.hideLoading()
        analytics.track(LoginEvent(true, loginTypeBiometric))
        offerBiometricEnrolment(password, profile)
    }

    private fun onLoginFailure(loginTypeBiometric: String, error: Throwable) {
        analytics.track(LoginEvent(false, loginTypeBiometric))
        handleLoginError(error)
    }

    /**
     * Load the product details.
     */
    private fun loadProductDetails() {
        // The first argument of subscribeBy is onError, so only failures are handled here, by
        // logging them; the loaded details are not used.
        addDisposable(
            fetchProductDetailsUseCase.getProductDetails()
                .subscribeOn(schedulerExecutor.background)
                .observeOn(schedulerExecutor.foreground)
                .subscribeBy(ProductDetailsErrorHandler)
        )
    }

    private fun handleLoginError(error: Throwable) {
        // A throwable that is not a LoginError maps to OTHER. A LoginError is tracked first, and a
        // depersonalised user gets its own error instead of the generic one. Loading is hidden in
        // every case.
        when (error) {
            is LoginError -> {
                trackLoginError(error)
                if (error.type == LoginError.Type.DEPERSONALISED_USER) {
                    showDepersonalisedError()
                } else {
                    view?.showLoginError(error.type)
                }
            }
            else -> view?.showLoginError(LoginError.Type.OTHER)
        }
        view?.hideLoading()
    }

    private fun trackLoginError(error: LoginError) {
        // Every error type except CREDENTIALS is sent as a LoginErrorState.
        if (error.type != LoginError.Type.CREDENTIALS) {
            analytics.track(LoginErrorState(error))
        }
    }

    /**
     * This requires both checks, while offerBiometricEnrolment checks only isAvailable.
     */
    private fun isBiometricLoginAvailable() = biometricsAvailabilityDetector.isAvailable() &&
        biometricsAvailabilityDetector.isEnabled()

    private fun fetchUserDetails() {
        // A null username leaves the field untouched, and a failure is only logged.
        val disposable = fetchDefaultUsernameUseCase.userDetails()
            .subscribeOn(schedulerExecutor.background)
            .observeOn(schedulerExecutor.foreground)
            .subscribe(
                { userDetails -> userDetails.username?.let { view?.showUsername(it) } },
                { error -> Logger.error("Failed to fetch user details", error) }
            )

        addDisposable(disposable)
    }

    private fun clearStoredPasswordIfBiometric(password: String) {
        if (isBiometricLoginAvailable()) {
            passwordStorage.store(
                password,
                "KEY_USER_PASSWORD"
            )
        }
    }

    private fun offerBiometricEnrolment(password: String, profile: Profile) {
        // The prompt needs biometrics to be available and this to be the first LOGIN-section
        // launch; otherwise login finishes at once. When the prompt is shown, navigation waits for
        // the opt-in or opt-out callback.
        if (biometricsAvailabilityDetector.isAvailable() && firstLaunchStorage.isFirstLaunch(AppSection.LOGIN)) {
            view?.showBiometricPrompt(
                {
                    onBiometricOptIn(this, profile, password)
                },
                {
                    onBiometricOptOut(this, profile)
                }
            )
        } else {
            onAuthenticated(profile)
        }
        // The flag is marked right after the prompt is shown, before the user answers, and also
        // when no prompt is shown. The offer therefore appears at most once for AppSection.LOGIN.
        firstLaunchStorage.markLaunched(AppSection.LOGIN)
    }

    private fun proceedWithoutBiometrics(profile: Profile) {
        analytics.track(PasswordStorageEvent(false, "login"))
        // opting out of biometrics drops any stored password
        passwordStorage.clear("KEY_USER_PASSWORD")
        onAuthenticated(profile)
    }

    /**
     * Common end of the direct, opt-in and opt-out paths: product details load in the background
     * while navigation happens right away.
     */
    private fun onAuthenticated(profile: Profile) {
        loadProductDetails()
        navigateAfterLogin(profile)
    }

    /**
     * The prompt lambdas pass this as the presenter argument.
     */
    private fun onBiometricOptIn(
        presenter: LoginPresenter,
        profile: Profile,
        password: String
    ) {
        presenter.storePasswordAndProceed(profile, password)
    }

    private fun onBiometricOptOut(
        presenter: LoginPresenter,
        profile: Profile
    ) {
        presenter.proceedWithoutBiometrics(profile)
    }

    /**
     * Opting in stores the password under the key that loginWithBiometrics reads, then tracks the
     * choice and finishes login.
     */
    private fun storePasswordAndProceed(profile: Profile, password: String) {
        view?.clearErrors()
        passwordStorage.store(password, "KEY_USER_PASSWORD")
        analytics.track(PasswordStorageEvent(true, "login"))
        onAuthenticated(profile)
    }

    /**
     * A named function object that serves as the onError handler for the product details request.
     */
    private object ProductDetailsErrorHandler : (Throwable) -> Unit {
        override fun invoke(thrown: Throwable) {
            Logger.error("Failed while getting ProductDetails", thrown)
        }
    }

    /**
     * The presenter makes every call through the nullable view property.
     */
    interface LoginView : BasePresenter.View2 {
        fun showLoading()
        fun disableInputs()
        fun clearErrors()
        fun showLoginError(error: LoginError.Type)
        fun showDepersonalisedError()
        fun hideLoading()
        fun navigateToHome()
        fun showFirstTimeScreen()
        fun showUsername(username: String)
        fun disableLoginButton()
        fun enableLoginButton()
        /**
         * No navigation happens until one of these Runnables runs.
         */
        fun showBiometricPrompt(onOptIn: Runnable, onOptOut: Runnable)
        fun showBiometricLoginOption()
        fun showEmptyUsernameError()
        fun hideUsernameError()
    }
}
