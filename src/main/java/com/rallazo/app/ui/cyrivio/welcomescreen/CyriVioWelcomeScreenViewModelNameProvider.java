/*
 * Provider that returns the welcome-screen view-model name from
 * CyriVioWelcomeScreenViewModelNameModule, passed through Dagger's null check that throws if the
 * module returns null.
 */
package com.rallazo.app.ui.cyrivio.welcomescreen;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CyriVioWelcomeScreenViewModelNameProvider implements Provider {
  @Override
  public String get() {
    return proxyProvideViewModelName();
  }

  public static String proxyProvideViewModelName() {
    return Preconditions.checkNotNullFromProvides(CyriVioWelcomeScreenViewModelNameModule.provideViewModelName());
  }
}
