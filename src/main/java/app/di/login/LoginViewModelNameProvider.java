/*
 * Provider that returns LoginViewModelModule's view-model name through Dagger's
 * checkNotNullFromProvides, so a null result throws instead of being injected.
 */
package app.di.login;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LoginViewModelNameProvider implements Provider {
    public static String getLoginViewModelName() {
        return Preconditions.checkNotNullFromProvides(LoginViewModelModule.provideLoginViewModelName());
    }

    @Override
    public String get() {
        return getLoginViewModelName();
    }
}
