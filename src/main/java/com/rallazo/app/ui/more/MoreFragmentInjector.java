/*
 * Lets a component inject MoreFragment's fields through injectMoreFragment.
 */
package com.rallazo.app.ui.more;

public interface MoreFragmentInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
