/*
 * Wraps the module's OfferCodeViewModel key as a Provider; getKey throws if the module returns
 * null.
 */
package com.rallazo.app.ui.offer_code;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OfferCodeViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(OfferCodeViewModelKeyModule.provideOfferCodeViewModelKey());
  }
}
