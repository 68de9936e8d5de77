package com.rallazo.app.ui.dmc;

import dagger.Module;
import dagger.Provides;

@Module
public final class DmcViewModelKeyModule {
  @Provides
  public static String provideViewModelKey() {
    // The key is the view model's fully qualified name; keep them matching.
    return "com.rallazo.app.ui.dmc.DMCViewModel";
  }
}
