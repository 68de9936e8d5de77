package com.rallazo.app.ui.splash;

import javax.inject.Provider;

import util.StringUtils;

public final class SplashViewModelKeyProvider implements Provider {
  public static String provideKey() {
    // A null key from the module fails here through requireNonNull.
    return StringUtils.requireNonNull(SplashViewModelKeyModule.provideKey());
  }
}
