/*
 * Lets the generated component inject dependencies into an AccountDeletionActivity.
 */
package com.rallazo.app.ui.account_deletion;

public interface AccountDeletionActivityInjector {
  void injectActivity(AccountDeletionActivity accountDeletionActivity);
}
