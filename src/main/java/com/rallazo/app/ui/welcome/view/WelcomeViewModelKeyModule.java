/*
 * Provides WelcomeViewModel's fully qualified class name as a string, and enters WelcomeViewModel
 * into a class-keyed Boolean map as a Hilt view model.
 */
package com.rallazo.app.ui.welcome.view;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class WelcomeViewModelKeyModule {
  @Provides
  public static String provideViewModelKey() {
    // This string equals WelcomeViewModel's fully qualified class name.
    return "com.rallazo.app.ui.welcome.view.WelcomeViewModel";
  }

  /** Marks WelcomeViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(WelcomeViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
