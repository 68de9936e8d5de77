/*
 * A Dagger binding with no code of its own; Dagger generates the map entry from the annotations.
 */
package com.rallazo.app.ui.faq;

import androidx.lifecycle.ViewModel;
import com.rallazo.app.ui.faq.viewmodel.FaqViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds FaqViewModel into Hilt's view-model map.
 */
@Module
public abstract class FaqBindingModule {
  /**
   * Keyed by FaqViewModel's class, so a lookup by that class returns this binding.
   */
  @Binds @IntoMap @ClassKey(FaqViewModel.class) @HiltViewModelMap
  abstract ViewModel bind(FaqViewModel vm);
}
