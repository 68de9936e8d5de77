package com.rallazo.widget.button;

import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import androidx.lifecycle.ViewModel;

/**
 * Binds the language buttons' view model into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class ButtonModule {
  @Binds
  @IntoMap
  @ClassKey(ChangeLanguageButtons.ViewModel.class)
  @HiltViewModelMap
  abstract ViewModel bindChangeLanguageViewModel(ChangeLanguageButtons.ViewModel viewModel);
}
