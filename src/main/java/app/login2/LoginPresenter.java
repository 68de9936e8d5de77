/*
 * Drives a login screen. Binding the view starts a MarketingPreference load, then chooses a screen
 * from loginStep. login runs the save use case and loadProfile the invoke use case; each
 * subscribes on the io scheduler, delivers on the main thread and is passed to addDisposable. All
 * three error handlers show the same something-wrong message. attachViewAtStep sets the step and
 * then binds, while bindView alone reuses the current step, which starts at 0.
 */
package app.login2;

import com.rallazo3.R;

import app.inventory.MarketingPreference;
import app.ui2.BasePresenter;
import app.usecase.ItemMapUseCase;
import app.usecase.ObservableUseCase;
import app.usecase.SaveAndRunUseCase;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {

    /**
     * The field names do not match the roles: load() here feeds observeSession, run() below drives
     * login, and invoke() drives loadProfile.
     */
    private final ItemMapUseCase authRepository;
    private final SaveAndRunUseCase profileRepository;
    private final ObservableUseCase sessionRepository;

    /**
     * Step 1 shows sign-in, and step 2 shows intro then registration. Any other value, including
     * the initial 0, changes no screen.
     */
    private int loginStep;

    @Inject
    LoginPresenter(
            ItemMapUseCase authRepository,
            SaveAndRunUseCase profileRepository,
            ObservableUseCase sessionRepository) {
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.sessionRepository = sessionRepository;
    }

    /**
     * With step 2, bindView runs this before applyCurrentStep, so the view gets showIntroScreen
     * and then showRegistrationScreen.
     */
    private void applyStepTwo() {
        if (loginStep == 2) {
            view.showIntroScreen();
        }
    }

    /**
     * Step 1 also hides progress and clears errors, resetting any state left by an earlier
     * attempt.
     */
    private void applyCurrentStep() {
        if (loginStep == 1) {
            view.showSignInScreen();
            view.hideProgress();
            view.clearErrors();
        } else if (loginStep == 2) {
            view.showRegistrationScreen();
        }
    }

    /**
     * Subscribes before the step methods run; its value or error reaches the view on the main
     * thread.
     */
    private void observeSession() {
        addDisposable(authRepository.load()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((final MarketingPreference marketingPreference) -> onSessionReceived(marketingPreference),
                        throwable -> onSessionError(throwable)));
    }

    /**
     * Even on failure the profile screen is still shown, after the error message.
     */
    private void onProfileError(Throwable throwable) throws Exception {
        view.showErrorMessage(R.string.login_error_something_wrong);
        view.showProfileScreen();
    }

    /**
     * Dismisses the dialog before showing the error, so the message is not left behind it.
     */
    private void onLoginError(Throwable throwable) throws Exception {
        view.dismissDialog();
        view.showErrorMessage(R.string.login_error_something_wrong);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            view.showProgress();
        } else {
            view.hideProgress();
        }
    }

    /**
     * doOnSubscribe calls onAccountLoaded as soon as the request is subscribed, before any result.
     * Success carries no value and leads to navigateHome.
     */
    public void login(MarketingPreference parameters) {
        addDisposable(profileRepository
                .run(parameters)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onAccountLoaded)
                .subscribe(this::onLoginSuccess, this::onLoginError));
    }

    /**
     * Success carries no value; it only switches to the profile screen.
     */
    public void loadProfile() {
        addDisposable(sessionRepository.invoke()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded,
                        this::onProfileError));
    }

    /**
     * The view must be attached before the session load and step methods, since all of them call
     * view.
     */
    public void bindView(final LoginPresenter.LoginView view) {
        super.attachView(view);
        observeSession();
        applyStepTwo();
        applyCurrentStep();
    }

    /**
     * The step must be stored before bindView, because bindView reads it right away.
     */
    public void attachViewAtStep(final LoginPresenter.LoginView view, final int step) {
        this.loginStep = step;
        bindView(view);
    }
    /**
     * The Disposable argument is not used; the callback only changes the view.
     */
    private void onAccountLoaded(Disposable disposable) throws Exception {
        view.showAccountDetails();
    }

    private void onLoginSuccess() throws Exception {
        view.navigateHome();
    }

    private void onProfileLoaded() throws Exception {
        view.showProfileScreen();
    }

    private void onSessionReceived(final MarketingPreference marketingPreference) throws Exception {
        view.showSession(marketingPreference);
    }

    private void onSessionError(final Throwable throwable) throws Exception {
        view.showErrorMessage(R.string.login_error_something_wrong);
    }

    public void onHelpClicked() {
        view.showHelp();
    }

    /**
     * Screen operations the presenter asks for; showErrorMessage takes a string resource id.
     */
    public interface LoginView extends BasePresenter.View2 {

        void showAccountDetails();

        void showSession(MarketingPreference preference);

        void showProfileScreen();

        void dismissDialog();

        void navigateHome();

        void showProgress();

        void showIntroScreen();

        void showSignInScreen();

        void showRegistrationScreen();

        void showErrorMessage(int messageId);

        void clearErrors();

        void hideProgress();

        void showHelp();

    }
}
