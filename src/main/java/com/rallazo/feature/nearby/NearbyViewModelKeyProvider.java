package com.rallazo.feature.nearby;

import javax.inject.Provider;

import checks.NullChecks;

public final class NearbyViewModelKeyProvider implements Provider {
  /**
   * Must return the same key as NearbyViewModelKeyModule.provideViewModelKey().
   */
  public static String provideViewModelKey() {
    return NullChecks.requireNonNull(NearbyViewModelKeyModule.provideViewModelKey());
  }
}
