package com.rallazo.widget.button;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Marks the language buttons' view model for Hilt's view-model factory.
 */
@Module
public abstract class ButtonViewModelModule {
  /** Marks ChangeLanguageButtons.ViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(ChangeLanguageButtons.ViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
