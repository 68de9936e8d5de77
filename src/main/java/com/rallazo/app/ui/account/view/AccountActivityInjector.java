/*
 * HiltAccountActivityBase casts its component to this type to inject AccountActivity.
 */
package com.rallazo.app.ui.account.view;

public interface AccountActivityInjector {
  void inject(AccountActivity accountActivity);
}
