package app.login2;

import javax.inject.Provider;

import app.usecase.ItemMapUseCase;
import app.usecase.ObservableUseCase;
import app.usecase.SaveAndRunUseCase;

public final class LoginPresenterFactory implements Provider<LoginPresenter> {
  /**
   * Creates the presenter directly through its package-private constructor, passing arguments in
   * the same order.
   */
  public static LoginPresenter newInstance(ItemMapUseCase authRepository,
      SaveAndRunUseCase profileRepository, ObservableUseCase sessionRepository) {
    return new LoginPresenter(authRepository, profileRepository, sessionRepository);
  }
}
