/*
 * Provider that returns the module's view-model name, passing it through checkNotNullFromProvides
 * so that a null from the module fails at once.
 */
package com.rallazo.app.ui.ica.solmerix;

import javax.inject.Provider;

public final class ICASolmeRixViewModelNameProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelName();
  }

  public static String getViewModelName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ICASolmeRixViewModelNameModule.provideViewModelName());
  }
}
