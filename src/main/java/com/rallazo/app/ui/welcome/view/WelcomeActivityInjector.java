/*
 * Declares the component method that fills a WelcomeActivity's injected fields.
 */
package com.rallazo.app.ui.welcome.view;

public interface WelcomeActivityInjector {
  void inject(WelcomeActivity welcomeActivity);
}
