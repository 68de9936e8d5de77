/*
 * Raw Provider whose get returns TerminalDetailsViewModelKeyModule's class-name string after a
 * null check, the same value each call.
 */
package com.rallazo.app.ui.terminal_details;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TerminalDetailsViewModelKeyProvider implements Provider {
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(TerminalDetailsViewModelKeyModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
