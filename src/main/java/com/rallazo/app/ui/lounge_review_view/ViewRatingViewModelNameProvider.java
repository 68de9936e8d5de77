package com.rallazo.app.ui.lounge_review_view;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * This provides the view model class name as {@link String} from the static view model name
 * provider.
 */
public final class ViewRatingViewModelNameProvider implements Provider {
  /**
   * Static, so the name is readable without creating a Provider.
   */
  public static String getViewModelName() {
    // Reads the module's constant, so both sources always agree.
    return Preconditions.checkNotNull(ViewRatingViewModelNameModule.getViewModelName());
  }

  @Override
  public String get() {
    return getViewModelName();
  }
}
