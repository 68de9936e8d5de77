/*
 * Raw Provider whose get returns SplashViewModelKeyModule's class-name string after a null check.
 */
package com.rallazo.app.ui.splash;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SplashViewModelKeyProvider implements Provider {
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(SplashViewModelKeyModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
