package app.usecase;

import javax.inject.Inject;

import pn.p_2;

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
    public p_2<Boolean> isLoggedIn() {
        return p_2.b0(authState::isLoggedIn);
    }

}
