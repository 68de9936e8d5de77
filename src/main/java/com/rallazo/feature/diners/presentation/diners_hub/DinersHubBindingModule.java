package com.rallazo.feature.diners.presentation.diners_hub;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds DinersHubViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class DinersHubBindingModule
{
  @Binds
  @IntoMap
  @ClassKey(DinersHubViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindDinersHubViewModel(DinersHubViewModel viewModel);
}
