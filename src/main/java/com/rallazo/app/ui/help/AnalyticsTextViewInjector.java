package com.rallazo.app.ui.help;

/**
 * AnalyticsTextViewBase casts the result of h() to this type when injecting.
 */
public interface AnalyticsTextViewInjector {

  /**
   * Implementations of {@link AnalyticsTextViewInjector} should perform members injection into the passed
   * instance.
   */
  void injectAnalyticsTextView(AnalyticsTextView instance);
}
