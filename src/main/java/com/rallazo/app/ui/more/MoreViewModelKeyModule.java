/*
 * Supplies MoreViewModel's fully qualified class name as a String and adds MoreViewModel to Hilt's
 * view-model key set.
 */
package com.rallazo.app.ui.more;

import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;

@Module
public final class MoreViewModelKeyModule {
  @Provides
  public static String provideMoreViewModelKey() {
    // Must match MoreViewModel's fully qualified class name; renaming or moving the class leaves
    // this literal out of step.
    return "com.rallazo.app.ui.more.MoreViewModel";
  }

  /** Marks MoreViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(MoreViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
