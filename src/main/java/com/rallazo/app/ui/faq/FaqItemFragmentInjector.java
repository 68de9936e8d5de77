/*
 * Declares the single method through which a component injects FaqDetailFragment.
 */
package com.rallazo.app.ui.faq;

public interface FaqItemFragmentInjector {
  void injectItemFragment(FaqDetailFragment fragment);
}
