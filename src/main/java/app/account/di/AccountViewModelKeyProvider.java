package app.account.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountViewModelKeyProvider implements Provider<String> {
  /**
   * Passes the key module's literal through Preconditions.c, so both start from one string.
   */
  public static String provideAccountKeyFromClassName() {
    return Preconditions.checkNotNullFromProvides(AccountViewModelKeyModule.provideAccountViewModelKey());
  }

  @Override
  public String get() {
    return provideAccountKeyFromClassName();
  }
}
