/*
 * Implemented by the component to fill a CyriVioWelcomeScreenActivity's injected fields.
 */
package com.rallazo.app.ui.cyrivio.welcomescreen;

public interface CyriVioWelcomeScreenInjector {
  /** Injects the dependencies. */
  void injectWelcomeScreenActivity(CyriVioWelcomeScreenActivity activity);
}
