/*
 * Declares the single method through which a component injects FaqDetailsActivity.
 */
package com.rallazo.app.ui.faq;

public interface FaqDetailsActivityInjector {
  void injectActivity(FaqDetailsActivity activity);
}
