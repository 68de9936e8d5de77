/*
 * Dagger module with two static bindings for TerminalListViewModel: its fully qualified class name
 * as a String, and a true entry under its class key in Hilt's view-model key set, which Hilt's
 * factory checks.
 */
package com.rallazo.app.ui.select_terminal.view;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class TerminalListViewModelKeyModule {
  @Provides
  public static String provideKey() {
    return "com.rallazo.app.ui.select_terminal.view.TerminalListViewModel";
  }

  /** Marks TerminalListViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(TerminalListViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    return true;
  }
}
