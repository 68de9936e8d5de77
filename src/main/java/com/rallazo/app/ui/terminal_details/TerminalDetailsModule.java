package com.rallazo.app.ui.terminal_details;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds TerminalDetailsViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class TerminalDetailsModule {
  @Binds
  @IntoMap
  @ClassKey(TerminalDetailsViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindTerminalDetailsViewModel(TerminalDetailsViewModel viewModel);
}
