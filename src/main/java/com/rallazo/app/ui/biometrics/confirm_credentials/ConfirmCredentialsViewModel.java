/*
 * Backs a password re-confirmation screen with RxJava subjects. The username and password fields
 * feed two BehaviorSubjects, and these combine into whether confirm is enabled.
 * loadSavedCredentials and login run their work on the io scheduler and publish results on the
 * main thread through PublishSubjects. The view subscribes to the getters before it triggers a
 * load, because a PublishSubject drops whatever it emits while no one is subscribed.
 */
package com.rallazo.app.ui.biometrics.confirm_credentials;

import com.rallazo.domain.model.user.UserCredentials;

import javax.inject.Inject;

import app.login.PasswordLoginUseCase;
import app.ui2.BasePresenter;
import app.usecase.UserDetailsLoader;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Confirms the saved member's password: emits the login result, the login errors, the saved
 * username, and whether the confirm button is enabled (both fields filled).
 */
public class ConfirmCredentialsViewModel extends BasePresenter<BasePresenter.View2> {

    private final PasswordLoginUseCase loginUseCase;
    private final UserDetailsLoader userDetailsLoader;
    /**
     * A PublishSubject replays nothing, so a result emitted before the view subscribes is lost.
     */
    private final PublishSubject<Boolean> loginResult = PublishSubject.create();
    private final PublishSubject<Throwable> loginErrors = PublishSubject.create();
    private final PublishSubject<UserCredentials> savedCredentials = PublishSubject.create();
    /**
     * Seeded with an empty string so combineLatest can emit at once; the two seeds together give
     * false.
     */
    private final BehaviorSubject<String> username = BehaviorSubject.createDefault("");
    private final BehaviorSubject<String> password = BehaviorSubject.createDefault("");

    @Inject
    public ConfirmCredentialsViewModel(PasswordLoginUseCase loginUseCase, UserDetailsLoader userDetailsLoader) {
        this.loginUseCase = loginUseCase;
        this.userDetailsLoader = userDetailsLoader;
    }

    public Observable<Boolean> getLoginResult() {
        return loginResult;
    }

    public Observable<Throwable> getLoginErrors() {
        return loginErrors;
    }

    public Observable<UserCredentials> getSavedCredentials() {
        return savedCredentials;
    }

    public Observable<Boolean> getConfirmButtonEnabled() {
        // Each call builds a new stream, and the BehaviorSubjects replay their latest text, so a
        // new subscriber gets the current state at once. Example: "anna" and "" give false, while
        // "anna" and "pw" give true.
        return Observable.combineLatest(username, password, (name, pass) -> !name.isEmpty() && !pass.isEmpty());
    }

    public void onUsernameChanged(String text) {
        username.onNext(text);
    }

    public void onPasswordChanged(String text) {
        password.onNext(text);
    }

    public void loadSavedCredentials() {
        // Only the username of the loaded details is passed on, and a failure emits nothing.
        addDisposable(userDetailsLoader.userDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(details -> savedCredentials.onNext(new UserCredentials(details.getUsername())),
                        error -> { }));
    }

    /** Completion emits true on the login result; a failure (a LoginError) goes to the login errors. */
    public void login(String username, String password) {
        // Logs in with the given arguments, not with the texts held in the username and password
        // subjects.
        addDisposable(loginUseCase.loginWithPassword(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> loginResult.onNext(true), loginErrors::onNext));
    }
}
