/*
 * Registers DMCViewModel with Hilt's view-model map through a key string and an entry in the key
 * set.
 */
package com.rallazo.app.ui.dmc;

import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;

@Module
public final class DmcViewModelKeyModule {
  @Provides
  public static String provideViewModelKey() {
    // Must equal DMCViewModel's fully qualified class name, and a rename of that class leaves this
    // string stale.
    return "com.rallazo.app.ui.dmc.DMCViewModel";
  }

  /** Marks DMCViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(DMCViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
