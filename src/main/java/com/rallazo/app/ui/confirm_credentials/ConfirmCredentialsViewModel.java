/*
 * Backs the confirm-credentials screen with RxJava subjects. The view feeds email and password
 * text in through setEmail and setPassword, and observeFormValid reports whether both are
 * non-empty. verifyCredentials runs a password login and reports on the success subject or the
 * error subject, while observeEvents forwards user details to the result subject. Every
 * subscription is handed to addDisposable. Errors from the login and from loading user details
 * share one error subject.
 */
package com.rallazo.app.ui.confirm_credentials;

import javax.inject.Inject;

import app.login.PasswordLoginUseCase;

import app.usecase.UserDetailsLoader;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import app.profile4.UserDetails;

import viewmodel.BaseViewModel;

public class ConfirmCredentialsViewModel extends BaseViewModel {

    private final PasswordLoginUseCase credentialsService;
    private final UserDetailsLoader repository;
    /**
     * Publish subjects keep no value, so text that is set before a subscriber attaches never
     * reaches that subscriber.
     */
    private final PublishSubject<String> emailSubject = PublishSubject.create();
    private final PublishSubject<String> passwordSubject = PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Boolean> successSubject = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Throwable> errorSubject = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<UserDetails> resultSubject = io.reactivex.subjects.PublishSubject.create();

    @Inject
    public ConfirmCredentialsViewModel(PasswordLoginUseCase credentialsService, UserDetailsLoader repository) {
        this.credentialsService = credentialsService;
        this.repository = repository;
    }

    public void verifyCredentials(String username, String password) {
        // The login runs on the io scheduler, and its outcome is delivered on the Android main
        // thread.
        addDisposable(credentialsService.loginWithPassword(username, password)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> { onVerified(); },
                        throwable -> { onVerifyError(throwable); }));
    }

    private boolean isNonEmpty(String input) {
        // Only null and "" fail; whitespace such as " " counts as non-empty.
        return input != null && !input.isEmpty();
    }

    private void onVerified() throws Exception {
        successSubject.onNext(true);
    }

    private void onVerifyError(Throwable error) throws Exception {
        errorSubject.onNext(error);
    }

    private Boolean areInputsValid(String username, String password) throws Exception {
        return isNonEmpty(username) && isNonEmpty(password);
    }

    private void onResultReceived(UserDetails result) throws Exception {
        resultSubject.onNext(result);
    }

    public io.reactivex.subjects.PublishSubject<Throwable> getErrorSubject() {
        return errorSubject;
    }

    public Observable<Boolean> observeFormValid() {
        return Observable.combineLatest(emailSubject, passwordSubject, this::areInputsValid);
    }

    public void setPassword(String password) {
        passwordSubject.onNext(password);
    }

    public void setEmail(String email) {
        emailSubject.onNext(email);
    }

    public io.reactivex.subjects.PublishSubject<Boolean> getSuccessSubject() {
        return successSubject;
    }

    public io.reactivex.subjects.PublishSubject<UserDetails> getResultSubject() {
        return resultSubject;
    }

    public void observeEvents() {
        // No schedulers are set here, so results arrive on whatever thread userDetails() emits on.
        addDisposable(repository.userDetails()
                .subscribe(this::onResultReceived, this::onVerifyError));
    }
}
