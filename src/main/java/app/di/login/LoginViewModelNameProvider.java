package app.di.login;

import javax.inject.Provider;

import bn.b_2;

public final class LoginViewModelNameProvider implements Provider {
    /**
     * Reads the name straight from LoginViewModelModule, outside the injection graph.
     */
    public static String getLoginViewModelName() {
        return b_2.c(LoginViewModelModule.provideLoginViewModelName());
    }
}
