/*
 * Provider that builds a new LoginPresenter on each get(), taking one instance from each of the
 * three use-case providers at that moment. newInstance is the shared construction path, and it
 * works here because the presenter's constructor is package-private.
 */
package app.login2;

import javax.inject.Provider;

import app.usecase.ItemMapUseCase;
import app.usecase.ObservableUseCase;
import app.usecase.SaveAndRunUseCase;

public final class LoginPresenterFactory implements Provider<LoginPresenter> {
  private final Provider<ItemMapUseCase> authRepositoryProvider;
  private final Provider<SaveAndRunUseCase> profileRepositoryProvider;
  private final Provider<ObservableUseCase> sessionRepositoryProvider;

  public LoginPresenterFactory(Provider<ItemMapUseCase> authRepositoryProvider,
      Provider<SaveAndRunUseCase> profileRepositoryProvider,
      Provider<ObservableUseCase> sessionRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // Providers are read in constructor-argument order. Whether use cases are shared between
    // presenters depends on those providers, not on this class.
    return newInstance(authRepositoryProvider.get(), profileRepositoryProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static LoginPresenter newInstance(ItemMapUseCase authRepository,
      SaveAndRunUseCase profileRepository, ObservableUseCase sessionRepository) {
    return new LoginPresenter(authRepository, profileRepository, sessionRepository);
  }
}
