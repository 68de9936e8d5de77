/*
 * HiltAccountFragmentBase casts its component to this type to inject AccountFragment.
 */
package com.rallazo.app.ui.account.view;

public interface AccountFragmentInjector {
  void inject(AccountFragment accountFragment);
}
