/*
 * Lets LoungeReviewFragmentBase inject a CustomerSentimentFragment through its component.
 */
package com.rallazo.app.ui.lounge_review;

public interface LoungeReviewFragmentInjector {

  void injectFragment(CustomerSentimentFragment fragment);

}
