package com.rallazo.app.ui.offer_code;

import dagger.Module;
import dagger.Provides;

@Module
public final class OfferCodeViewModelKeyModule {
  @Provides
  public static String provideOfferCodeViewModelKey() {
    // Returns the fully qualified OfferCodeViewModel class name as a plain string.
    return "com.rallazo.app.ui.offer_code.OfferCodeViewModel";
  }
}
