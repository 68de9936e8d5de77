package com.rallazo.app.ui.welcome.view;

import javax.inject.Provider;

import util.StringUtils;

public final class WelcomeViewModelKeyProvider implements Provider {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static String provideViewModelKey() {
    // Passes the module's class-name key through StringUtils.toKey; get returns the same value.
    return StringUtils.toKey(WelcomeViewModelKeyModule.provideViewModelKey());
  }
}
