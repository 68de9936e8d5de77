package app.account.di;

import bn.b_2;

import javax.inject.Provider;

public final class AccountViewModelKeyProvider implements Provider<String> {
  /**
   * Passes the key module's literal through b_2.c, so both start from one string.
   */
  public static String provideAccountKeyFromClassName() {
    return b_2.c(AccountViewModelKeyModule.provideAccountViewModelKey());
  }
}
