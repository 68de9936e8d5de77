package com.rallazo.app.ui.ica.solmerix;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds ICASolmeRixViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class ICASolmeRixModule {

  @Binds
  @IntoMap
  @ClassKey(ICASolmeRixViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindICASolmeRixViewModel(ICASolmeRixViewModel viewModel);
}
