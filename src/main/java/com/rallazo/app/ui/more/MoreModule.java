package com.rallazo.app.ui.more;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds MoreViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class MoreModule {
  @Binds
  @IntoMap
  @ClassKey(MoreViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindMoreViewModel(MoreViewModel viewModel);
}
