/*
 * Lets LoungeReviewFragmentBaseAlt inject a LoungeFeedbackFragment through its component.
 */
package com.rallazo.app.ui.lounge_review;

public interface LoungeReviewFragmentAltInjector {

  void injectFragment(LoungeFeedbackFragment fragment);
}
