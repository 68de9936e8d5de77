/*
 * Provider that builds a new PasswordLoginUseCase on each get from three dependency providers. The
 * static create method lets callers that already hold the dependencies skip the providers. Sharing
 * the package allows it to call the use case's package-private constructor.
 */
package app.login;

import javax.inject.Provider;

import api.service.ProductService;
import app.usecase.FailedLoginTracker;
import cache.PasswordStorage;

public final class PasswordLoginUseCaseFactory implements Provider<PasswordLoginUseCase> {
    private final Provider<ProductService> authServiceProvider;
    private final Provider<FailedLoginTracker> lockoutProvider;
    private final Provider<PasswordStorage> passwordStoreProvider;

    public PasswordLoginUseCaseFactory(Provider<ProductService> authServiceProvider,
                                       Provider<FailedLoginTracker> lockoutProvider,
                                       Provider<PasswordStorage> passwordStoreProvider) {
        this.authServiceProvider = authServiceProvider;
        this.lockoutProvider = lockoutProvider;
        this.passwordStoreProvider = passwordStoreProvider;
    }

    @Override
    public PasswordLoginUseCase get() {
        // Each get asks every provider again, so whether dependencies are shared or fresh depends
        // on those providers' scoping.
        return create(authServiceProvider.get(), lockoutProvider.get(), passwordStoreProvider.get());
    }

    public static PasswordLoginUseCase create(ProductService authService, FailedLoginTracker lockout, PasswordStorage passwordStore) {
        return new PasswordLoginUseCase(authService, lockout, passwordStore);
    }
}
