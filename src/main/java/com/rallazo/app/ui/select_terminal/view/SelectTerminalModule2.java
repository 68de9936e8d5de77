package com.rallazo.app.ui.select_terminal.view;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds TerminalListViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class SelectTerminalModule2 {
  @Binds
  @IntoMap
  @ClassKey(TerminalListViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindTerminalListViewModel(TerminalListViewModel viewModel);
}
