/*
 * Supplies OfferCodeViewModel's fully qualified class name as a String and adds OfferCodeViewModel
 * to Hilt's view-model key set.
 */
package com.rallazo.app.ui.offer_code;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class OfferCodeViewModelKeyModule {
  @Provides
  public static String provideOfferCodeViewModelKey() {
    // Must match OfferCodeViewModel's fully qualified class name; renaming or moving the class
    // leaves this literal out of step.
    return "com.rallazo.app.ui.offer_code.OfferCodeViewModel";
  }

  /** Marks OfferCodeViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(OfferCodeViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
