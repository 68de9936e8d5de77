/*
 * Declares the component method that fills a WelcomeFragment's injected fields.
 */
package com.rallazo.app.ui.welcome.view;

public interface WelcomeFragmentInjector {
  void inject(WelcomeFragment welcomeFragment);
}
