package com.rallazo.app.ui.select_terminal.view;

import dagger.Module;
import dagger.Provides;

@Module
public final class TerminalListViewModelKeyModule {
  @Provides
  public static String provideKey() {
    // The key is the fully qualified class name of the view model.
    return "com.rallazo.app.ui.select_terminal.view.TerminalListViewModel";
  }
}
