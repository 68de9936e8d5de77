/*
 * Lets ViewRatingActivityBase inject a ViewRatingActivity through its component.
 */
package com.rallazo.app.ui.lounge_review_view;

public interface ViewRatingActivityInjector {

  void injectActivity(ViewRatingActivity activity);
}
