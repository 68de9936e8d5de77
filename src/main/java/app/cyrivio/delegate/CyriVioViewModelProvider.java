/*
 * Untyped Provider whose get() returns the view-model class name from CyriVioViewModelModule after
 * a non-null check.
 */
package app.cyrivio.delegate;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CyriVioViewModelProvider implements Provider {
  @Override
  public Object get() {
    return provideKey();
  }

  public static String provideKey() {
    return Preconditions.checkNotNull(CyriVioViewModelModule.provideViewModelClassName());
  }
}
