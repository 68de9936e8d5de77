package com.rallazo.app.ui.lounge_review;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This provides the view model class name as {@link String} from the static view model name
 * provider.
 */
public final class LoungeReviewViewModelNameProvider implements Provider {
  /**
   * Static, so callers read the name without a Provider instance.
   */
  public static String getViewModelName() {
    // Reads the module's constant, so both always return the same name.
    return Preconditions.checkNotNull(LoungeReviewViewModelNameModule.getViewModelName());
  }

  @Override
  public String get() {
    return getViewModelName();
  }
}
