package com.rallazo.app.ui.select_terminal.view;

import javax.inject.Provider;

import util.StringUtils;

public final class TerminalListViewModelKeyProvider implements Provider {
  public static String provideKey() {
    // A null key from the module fails here through requireNonNull.
    return StringUtils.requireNonNull(TerminalListViewModelKeyModule.provideKey());
  }
}
