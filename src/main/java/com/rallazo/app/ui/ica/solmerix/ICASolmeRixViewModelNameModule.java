/*
 * Dagger module that gives ICASolmeRixViewModel's class name as a String and marks that class in
 * Hilt's view-model key set.
 */
package com.rallazo.app.ui.ica.solmerix;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class ICASolmeRixViewModelNameModule {
  @Provides
  public static String provideViewModelName() {
    // This is a plain literal, so renaming the class leaves it unchanged.
    return "com.rallazo.app.ui.ica.solmerix.ICASolmeRixViewModel";
  }

  /** Marks ICASolmeRixViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(ICASolmeRixViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
