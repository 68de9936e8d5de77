/*
 * Lets the generated component inject dependencies into an AccountDeletionFragment.
 */
package com.rallazo.app.ui.account_deletion;

public interface AccountDeletionFragmentInjector {
  void injectFragment(AccountDeletionFragment accountDeletionFragment);
}
