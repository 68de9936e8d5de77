package com.rallazo.app.ui.lounge_review_view;

import dagger.Module;
import dagger.Provides;

@Module
public final class ViewRatingViewModelNameModule {
  @Provides
  public static String getViewModelName() {
    return "com.rallazo.app.ui.lounge_review_view.ViewRatingViewModel";
  }
}
