package com.rallazo.app.ui.terminal_details;

import dagger.Module;
import dagger.Provides;

@Module
public final class TerminalDetailsViewModelKeyModule {
  @Provides
  public static String provideKey() {
    // The key is the fully qualified class name of the view model.
    return "com.rallazo.app.ui.terminal_details.TerminalDetailsViewModel";
  }
}
