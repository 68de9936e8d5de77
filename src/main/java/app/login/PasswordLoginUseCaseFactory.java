package app.login;

import javax.inject.Provider;

import api.service.ProductService;
import app.usecase.FailedLoginTracker;
import cache.PasswordStorage;

public final class PasswordLoginUseCaseFactory implements Provider {
    /**
     * Calls the package-private constructor, so this class must stay in package app.login.
     */
    public static PasswordLoginUseCase create(ProductService authService, FailedLoginTracker lockout, PasswordStorage passwordStore) {
        return new PasswordLoginUseCase(authService, lockout, passwordStore);
    }
}
