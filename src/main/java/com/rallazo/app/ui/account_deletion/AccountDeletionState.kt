/*
 * Closed set of singleton screen states that the deletion view model emits, so observers can
 * handle them with an exhaustive when.
 */
package com.rallazo.app.ui.account_deletion

sealed class AccountDeletionState {
  object CheckboxCheckedState : AccountDeletionState()
  object CheckboxUncheckedState : AccountDeletionState()
  object CancelledState : AccountDeletionState()
  object CompletedState : AccountDeletionState()
  object ErrorState : AccountDeletionState()
  object DismissedState : AccountDeletionState()
  object LoadingState : AccountDeletionState()
}
