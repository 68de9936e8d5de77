/*
 * Declares the single method through which a component injects FaqCategoryListFragment.
 */
package com.rallazo.app.ui.faq;

public interface FaqCategoryFragmentInjector {
  void injectCategoryFragment(FaqCategoryListFragment fragment);
}
