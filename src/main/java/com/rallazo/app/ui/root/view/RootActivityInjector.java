/*
 * Implemented by the activity component so InjectableRootActivity can inject RootActivity.
 */
package com.rallazo.app.ui.root.view;

public interface RootActivityInjector {
  void injectActivity(RootActivity activity);
}
