/*
 * Wraps the String key from NearbyViewModelKeyModule as a Provider; get and the static method both
 * return it after a non-null check.
 */
package com.rallazo.feature.nearby;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NearbyViewModelKeyProvider implements Provider {
  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(NearbyViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideViewModelKey();
  }
}
