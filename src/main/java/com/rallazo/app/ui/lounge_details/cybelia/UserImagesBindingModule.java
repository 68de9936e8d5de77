/*
 * Dagger reads this abstract module at build time; @Binds makes the injected view model available
 * as a plain ViewModel under its class key, with no method body to run.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds UserPhotosPageElementViewModel into Hilt's view-model map.
 */
@Module
public abstract class UserImagesBindingModule {
  /**
   * UserImagesModule adds a key-set entry under the same class key.
   */
  @Binds
  @IntoMap
  @ClassKey(UserPhotosPageElementViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindUserPhotosPageElementViewModel(UserPhotosPageElementViewModel viewModel);
}
