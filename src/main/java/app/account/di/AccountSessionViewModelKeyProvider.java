package app.account.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountSessionViewModelKeyProvider implements Provider<String> {
  /**
   * Passes the key module's literal through Preconditions.c, so both start from one string.
   */
  public static String provideAccountSessionKeyFromClassName() {
    return Preconditions.checkNotNullFromProvides(AccountSessionViewModelKeyModule.provideAccountSessionViewModelKey());
  }

  @Override
  public String get() {
    return provideAccountSessionKeyFromClassName();
  }
}
