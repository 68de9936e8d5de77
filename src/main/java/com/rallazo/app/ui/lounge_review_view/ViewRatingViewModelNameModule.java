/*
 * Provides the fully qualified class name of ViewRatingViewModel as a String, and adds that class
 * to Hilt's view-model key set so the factory recognises it.
 */
package com.rallazo.app.ui.lounge_review_view;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Module;
import dagger.Provides;

@Module
public final class ViewRatingViewModelNameModule {
  @Provides
  public static String getViewModelName() {
    // Plain string constant; renaming or moving the view-model class does not change it.
    return "com.rallazo.app.ui.lounge_review_view.ViewRatingViewModel";
  }

  /** Marks ViewRatingViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(ViewRatingViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    // Only the class key is used to register the view model; the Boolean value itself carries no
    // choice.
    return true;
  }
}
