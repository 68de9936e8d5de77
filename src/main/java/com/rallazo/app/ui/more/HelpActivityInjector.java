/*
 * Lets a component inject HelpActivity's fields through injectHelpActivity.
 */
package com.rallazo.app.ui.more;

public interface HelpActivityInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}
