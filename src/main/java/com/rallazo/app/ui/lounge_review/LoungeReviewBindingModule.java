/*
 * Puts LoungeReviewViewModel into the view-model map, keyed by its class, so Hilt's view-model
 * factory can hand it out as a ViewModel.
 */
package com.rallazo.app.ui.lounge_review;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Module;

/**
 * Binds LoungeReviewViewModel into Hilt's view-model map.
 */
@Module
public abstract class LoungeReviewBindingModule {
  /**
   * A binding method has no body; the parameter instance itself becomes the map value.
   */
  @Binds
  @IntoMap
  @ClassKey(LoungeReviewViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindLoungeReviewViewModel(LoungeReviewViewModel viewModel);
}
