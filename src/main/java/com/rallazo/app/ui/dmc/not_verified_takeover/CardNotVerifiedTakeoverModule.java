/*
 * Supplies two bindings for CardNotVerifiedTakeoverViewModel: its fully qualified class name as a
 * String, and a true entry under its class key in Hilt's view-model key set.
 */
package com.rallazo.app.ui.dmc.not_verified_takeover;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class CardNotVerifiedTakeoverModule {
  @Provides
  public static String provideViewModelClassName() {
    String vmName = "com.rallazo.app.ui.dmc.not_verified_takeover.CardNotVerifiedTakeoverViewModel";
    return vmName;
  }

  /** Marks CardNotVerifiedTakeoverViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(CardNotVerifiedTakeoverViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    // The value is only a marker; the map key carries the meaning.
    return true;
  }
}
