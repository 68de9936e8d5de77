package com.rallazo.app.ui.dmc.not_verified_takeover;

import dagger.Module;
import dagger.Provides;

@Module
public final class CardNotVerifiedTakeoverModule {
  /**
   * Unqualified String binding: a second unqualified String provider in the same component would
   * be a duplicate binding.
   */
  @Provides
  public static String provideViewModelClassName() {
    String vmName = "com.rallazo.app.ui.dmc.not_verified_takeover.CardNotVerifiedTakeoverViewModel";
    return vmName;
  }
}
