/*
 * Lets ViewRatingFragmentBase inject a LoungeReviewFragment through its component.
 */
package com.rallazo.app.ui.lounge_review_view;

public interface ViewRatingFragmentInjector {
  void injectFragment(LoungeReviewFragment fragment);
}
