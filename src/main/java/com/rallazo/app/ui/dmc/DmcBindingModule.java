package com.rallazo.app.ui.dmc;

import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import androidx.lifecycle.ViewModel;

/**
 * Binds DMCViewModel and ADMCTakeoverInfoViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class DmcBindingModule {
  @Binds
  @IntoMap
  @ClassKey(DMCViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindDmcViewModel(DMCViewModel viewModel);

  @Binds
  @IntoMap
  @ClassKey(ADMCTakeoverInfoViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindAdmcTakeoverInfoViewModel(ADMCTakeoverInfoViewModel viewModel);
}
