/*
 * Declares one callback for injecting dependencies into a LoadDataFragment instance.
 */
package com.rallazo.app.ui.search.view;

public interface FragmentInjector {
  void injectFragment(LoadDataFragment loadDataFragment);
}
