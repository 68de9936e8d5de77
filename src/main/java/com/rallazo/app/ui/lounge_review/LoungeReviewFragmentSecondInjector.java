/*
 * Lets LoungeReviewFragmentBaseSecond inject a UserFeedbackFragment through its component.
 */
package com.rallazo.app.ui.lounge_review;

public interface LoungeReviewFragmentSecondInjector {

  void injectFragment(UserFeedbackFragment fragment);
}
