/*
 * Supplies the fully qualified AccountDeletionViewModel class name from the module as a provider
 * value, throwing if the provided string is null.
 */
package com.rallazo.app.ui.account_deletion;

import javax.inject.Provider;

public final class AccountDeletionViewModelKeyProvider implements Provider {

  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AccountDeletionViewModelModule.provideViewModelClassName());
  }
}
