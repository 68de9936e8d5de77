/*
 * Provider that returns the view-model name from AirportMapListViewModelNameModule, passed through
 * Dagger's null check that throws if the module returns null.
 */
package com.rallazo.app.ui.airport_maps_list;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AirportMapListViewModelNameProvider implements Provider {
  @Override
  public String get() {
    return proxyProvideViewModelName();
  }

  public static String proxyProvideViewModelName() {
    return Preconditions.checkNotNullFromProvides(AirportMapListViewModelNameModule.provideViewModelName());
  }
}
