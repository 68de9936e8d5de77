package com.rallazo.app.ui.login.view;

/**
 * ViewSubcomponent implements this, so the generated component injects LoginFragment.
 */
public interface LoginFragmentInjector {
  void injectFragment(LoginFragment fragment);
}
