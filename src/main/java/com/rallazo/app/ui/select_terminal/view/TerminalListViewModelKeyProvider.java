/*
 * Raw Provider whose get returns TerminalListViewModelKeyModule's class-name string after a null
 * check, the same value on every call.
 */
package com.rallazo.app.ui.select_terminal.view;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TerminalListViewModelKeyProvider implements Provider {
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(TerminalListViewModelKeyModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
