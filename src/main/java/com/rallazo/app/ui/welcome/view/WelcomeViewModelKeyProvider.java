/*
 * A provider that returns the view-model key string from WelcomeViewModelKeyModule, checking that
 * the provides method did not return null.
 */
package com.rallazo.app.ui.welcome.view;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class WelcomeViewModelKeyProvider implements Provider {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(WelcomeViewModelKeyModule.provideViewModelKey());
  }
}
