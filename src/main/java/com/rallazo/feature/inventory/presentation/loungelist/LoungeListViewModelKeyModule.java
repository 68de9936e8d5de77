/*
 * Declares two Dagger provisions for LoungeListViewModel: its fully qualified class name as a
 * String key, and a true entry keyed by its class in Hilt's view-model key set.
 */
package com.rallazo.feature.inventory.presentation.loungelist;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class LoungeListViewModelKeyModule {
    @Provides
    public static String provideViewModelKey() {
        // The name is hard-coded, so it does not follow a rename or move of the class.
        return "com.rallazo.feature.inventory.presentation.loungelist.LoungeListViewModel";
    }

  /** Marks LoungeListViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(LoungeListViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
