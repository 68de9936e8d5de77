package com.rallazo.app.ui.terminal_details;

import javax.inject.Provider;

import util.StringUtils;

public final class TerminalDetailsViewModelKeyProvider implements Provider {
  public static String provideKey() {
    // A null key from the module fails here through requireNonNull.
    return StringUtils.requireNonNull(TerminalDetailsViewModelKeyModule.provideKey());
  }
}
