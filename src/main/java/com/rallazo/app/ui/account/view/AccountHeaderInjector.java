package com.rallazo.app.ui.account.view;

/**
 * Cast onto the component from h(); fills AccountHeader's injected fields.
 */
public interface AccountHeaderInjector {
  void inject(AccountHeader accountHeader);
}
