package com.rallazo.app.ui.cyrivio.welcomescreen;

import bn.b_2;

import javax.inject.Provider;

/**
 * get() delegates to the static proxy, so both paths pass through the same module method.
 */
public final class CyriVioWelcomeScreenViewModelNameProvider implements Provider {
  @Override
  public String get() {
    return proxyProvideViewModelName();
  }

  public static String proxyProvideViewModelName() {
    return b_2.c(CyriVioWelcomeScreenViewModelNameModule.provideViewModelName());
  }
}
