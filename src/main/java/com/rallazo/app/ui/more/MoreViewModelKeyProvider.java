/*
 * Wraps the module's MoreViewModel key as a Provider; getKey throws if the module returns null.
 */
package com.rallazo.app.ui.more;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MoreViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(MoreViewModelKeyModule.provideMoreViewModelKey());
  }
}
