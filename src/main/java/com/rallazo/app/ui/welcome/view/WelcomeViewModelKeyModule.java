package com.rallazo.app.ui.welcome.view;

import dagger.Module;
import dagger.Provides;

@Module
public final class WelcomeViewModelKeyModule {
  @Provides
  public static String provideViewModelKey() {
    // The key is the view model's fully qualified class name.
    return "com.rallazo.app.ui.welcome.view.WelcomeViewModel";
  }
}
