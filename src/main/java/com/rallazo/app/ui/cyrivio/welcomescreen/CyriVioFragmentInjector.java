/*
 * Implemented by the component to fill a CyriVioWelcomeScreenFragment's injected fields.
 */
package com.rallazo.app.ui.cyrivio.welcomescreen;

public interface CyriVioFragmentInjector {
  /** Injects the dependencies. */
  void injectFragment(CyriVioWelcomeScreenFragment fragment);
}
