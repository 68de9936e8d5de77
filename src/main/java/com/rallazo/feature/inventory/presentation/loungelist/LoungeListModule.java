package com.rallazo.feature.inventory.presentation.loungelist;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds LoungeListViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class LoungeListModule {
  @Binds
  @IntoMap
  @ClassKey(LoungeListViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindLoungeListViewModel(LoungeListViewModel viewModel);
}
