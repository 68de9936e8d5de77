package com.rallazo.app.ui.lounge_review;

import dagger.Module;
import dagger.Provides;

@Module
public final class LoungeReviewViewModelNameModule {
  @Provides
  public static String getViewModelName() {
    return "com.rallazo.app.ui.lounge_review.LoungeReviewViewModel";
  }
}
