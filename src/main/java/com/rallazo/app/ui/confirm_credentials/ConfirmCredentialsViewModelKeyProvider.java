/*
 * Supplies the view-model key string on demand and throws a NullPointerException if the module's
 * method returns null.
 */
package com.rallazo.app.ui.confirm_credentials;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmCredentialsViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ConfirmCredentialsViewModelKeyModule.provideViewModelKey());
  }
}
