package com.rallazo.app.ui.more;

import dagger.Module;
import dagger.Provides;

@Module
public final class MoreViewModelKeyModule {
  @Provides
  public static String provideMoreViewModelKey() {
    // Returns the fully qualified MoreViewModel class name as a plain string.
    return "com.rallazo.app.ui.more.MoreViewModel";
  }
}
