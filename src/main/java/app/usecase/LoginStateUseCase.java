/*
 * Emits the session store's login flag once per subscription; the flag is read when the stream is
 * subscribed, not when isLoggedIn is called.
 */
package app.usecase;

import javax.inject.Inject;

import io.reactivex.Observable;

import app.auth4.SessionStore;

public class LoginStateUseCase {

    private final SessionStore authState;

    @Inject
    public LoginStateUseCase(SessionStore authState) {
        this.authState = authState;
    }

    public Observable<Boolean> isLoggedIn() {
        return Observable.fromCallable(authState::isLoggedIn);
    }

}
