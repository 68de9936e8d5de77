/*
 * Lets LoungeReviewActivityBase inject a LoungeReviewActivity through its component.
 */
package com.rallazo.app.ui.lounge_review;

public interface LoungeReviewActivityInjector {

  void injectActivity(LoungeReviewActivity activity);
}
