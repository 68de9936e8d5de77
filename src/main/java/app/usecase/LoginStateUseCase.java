package app.usecase;

import javax.inject.Inject;

import io.reactivex.Observable;

import prefs.FirstRunRepository;

public class LoginStateUseCase {

    private final FirstRunRepository authState;

    @Inject
    public LoginStateUseCase(FirstRunRepository authState) {
        this.authState = authState;
    }

    /**
     * Hands the repository's isLoggedIn over by reference instead of calling it here.
     */
    public Observable<Boolean> isLoggedIn() {
        return Observable.fromCallable(authState::isLoggedIn);
    }

}
