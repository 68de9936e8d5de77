/*
 * Serves the view-model class name from CardNotVerifiedTakeoverModule as a Provider, and fails if
 * the module method returns null.
 */
package com.rallazo.app.ui.dmc.not_verified_takeover;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardNotVerifiedTakeoverViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    // Builds the value anew on each get, with no caching.
    return provideViewModelKey();
  }

  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CardNotVerifiedTakeoverModule.provideViewModelClassName());
  }
}
