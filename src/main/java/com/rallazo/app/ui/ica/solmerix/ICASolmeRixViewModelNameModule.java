package com.rallazo.app.ui.ica.solmerix;

import dagger.Module;
import dagger.Provides;

@Module
public final class ICASolmeRixViewModelNameModule {
  @Provides
  public static String provideViewModelName() {
    // A fixed string in the form of a fully qualified class name.
    return "com.rallazo.app.ui.ica.solmerix.ICASolmeRixViewModel";
  }
}
