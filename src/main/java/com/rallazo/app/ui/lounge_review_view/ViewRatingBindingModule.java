/*
 * Puts ViewRatingViewModel into the view-model map, keyed by its class, so Hilt's view-model
 * factory can return it as a ViewModel.
 */
package com.rallazo.app.ui.lounge_review_view;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Module;

/**
 * Binds ViewRatingViewModel into Hilt's view-model map.
 */
@Module
public abstract class ViewRatingBindingModule {
  /**
   * A binding method has no body; the parameter instance itself becomes the map value.
   */
  @Binds
  @IntoMap
  @ClassKey(ViewRatingViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindViewRatingViewModel(ViewRatingViewModel viewModel);
}
