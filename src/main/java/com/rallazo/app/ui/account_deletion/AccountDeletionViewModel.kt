/*
 * Drives the account deletion screen. Checkbox toggles, cancel and dismiss map directly to view
 * states, while startDeletion runs an asynchronous chain: it emits LoadingState, resolves a
 * consumer id by brand, calls the delete use case, then clears stored credentials before logging
 * out. Each step reports analytics, and every subscription is passed to addDisposable. Results
 * reach the view through viewState, and user details are exposed separately through userDetails.
 */
package com.rallazo.app.ui.account_deletion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account.events.DeleteAccountClickedEvent
import account.events.DeleteAccountConfirmationEvent
import account.events.DeleteAccountFailureEvent
import account.events.DeleteAccountSuccessEvent
import account.events.DeleteAccountSwitchConfirmationEvent
import analytics.EventTracker
import analytics.ScreenName
import app.auth4.UserTokenStorage
import app.common.livedata.Event
import app.config4.Brand
import app.config4.EnvironmentConfig
import app.profile4.AuthToken
import scheduler.SchedulerExecutor
import app.subscription.Subscription
import com.rallazo.app.ui.account_deletion.AccountDeletionState.CancelledState
import com.rallazo.app.ui.account_deletion.AccountDeletionState.CheckboxCheckedState
import com.rallazo.app.ui.account_deletion.AccountDeletionState.CheckboxUncheckedState
import com.rallazo.app.ui.account_deletion.AccountDeletionState.CompletedState
import com.rallazo.app.ui.account_deletion.AccountDeletionState.DismissedState
import com.rallazo.app.ui.account_deletion.AccountDeletionState.ErrorState
import com.rallazo.app.ui.account_deletion.AccountDeletionState.LoadingState
import viewmodel.BaseViewModel
import app.usecase.ClearCredentialsUseCase
import app.usecase.DeleteAccountUseCase
import app.usecase.ObservableUseCase
import network.ListRequestSource
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Deletion runs in stages: resolve the consumer id, delete the account, then clear credentials and
 * log out. A failure before the account is deleted emits ErrorState.
 */
class AccountDeletionViewModel @Inject constructor(
    private val analytics: EventTracker,
    private val accountDeletionUseCase: DeleteAccountUseCase,
    private val logOutUseCase: ObservableUseCase,
    private val clearUserCredentialUseCase: ClearCredentialsUseCase,
    private val getStoredSubscriptionsUseCase: ListRequestSource,
    private val userTokenStorage: UserTokenStorage,
    private val appDetails: EnvironmentConfig,
    private val schedulers: SchedulerExecutor
) : BaseViewModel() {

  /**
   * Backing field that only this class writes; the getter below exposes it read-only.
   */
  private val _viewState = MutableLiveData<Event<AccountDeletionState>>()

  val viewState: LiveData<Event<AccountDeletionState>>
    get() = _viewState

  private val _userDetails = MutableLiveData<AccountDeletionProfileDetails>()
  val userDetails: LiveData<AccountDeletionProfileDetails>
    get() = _userDetails

  /**
   * Observes the delete result on the foreground scheduler, so either the state update in
   * onDeleteFailed or the logout chain starts there. A delete error also tracks
   * DeleteAccountFailureEvent.
   */
  private fun deleteAccount(consumerId: String) {
    addDisposable(accountDeletionUseCase.deleteAccount(consumerId)
        .observeOn(schedulers.foreground)
        .subscribeBy(
            onError = { onDeleteFailed() }, onComplete = { logOutAfterDelete() })
    )
  }

  /**
   * Uses only the first subscription. An empty list makes first() throw, and a null id throws
   * IllegalStateException; inside the Rx map both become an error, which startDeletion routes to
   * onDeleteFailed.
   */
  private fun extractConsumerId(subscriptions: List<Subscription>): String {
    return subscriptions.first().consumerId
        ?: throw IllegalStateException("Missing consumer id")
  }

  private fun extractToken(authToken: AuthToken): String {
    return authToken.consumerNumber
  }

  private fun onDeleteFailed() {
    _viewState.value = Event(ErrorState)
    analytics.track(DeleteAccountFailureEvent())
  }

  private fun onLogoutFailed() {
    _viewState.value = Event(CompletedState)
    analytics.track(DeleteAccountSuccessEvent())
  }

  private fun logOutAfterDelete() {
    // concatArray starts the logout only after credentials have cleared successfully, so if
    // clearing fails the logout is skipped and the error goes straight to onError.
    val logoutCompletable =
        Completable.concatArray(
            clearUserCredentialUseCase.clearCredentialsAsync(),
            logOutUseCase())
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.foreground)
    // A completed logout emits CompletedState through onLogoutFailed. A logout error also emits
    // CompletedState, since the delete call succeeded.
    addDisposable(logoutCompletable
        .subscribeBy(
            onError = { onLogoutFailed() },
            onComplete = { onLogoutFailed() }))

  }

  /**
   * Tracks the switch change with its new value, then emits the matching state; for example, false
   * gives CheckboxUncheckedState.
   */
  fun toggleCheckbox(isChecked: Boolean) {
    analytics.track(DeleteAccountSwitchConfirmationEvent(isChecked))
    if (isChecked) {
      _viewState.value = Event(CheckboxCheckedState)
    } else {
      _viewState.value = Event(CheckboxUncheckedState)
    }
  }

  fun startDeletion() {
    analytics.track(DeleteAccountConfirmationEvent(true))
    _viewState.value = Event(LoadingState)
    // The PP brand takes the consumer id from the stored subscriptions, other brands from the auth token.
    val consumerNumber = if (appDetails.brand == Brand.PP) {
      getStoredSubscriptionsUseCase.fetch()
          .map { subscriptions ->
            extractConsumerId(subscriptions)
          }
    } else {
      // singleOrError yields the id only if the token stream completes after exactly one token; no
      // token, or more than one, becomes an error that ends in onDeleteFailed.
      userTokenStorage.observeAuthToken()
          .map { authToken ->
            extractToken(authToken)
          }
          .singleOrError()
    }
    // Both branches yield a Single of the id, and the delete request is made only inside
    // onSuccess, so nothing is deleted until an id has been resolved.
    addDisposable(consumerNumber.subscribeBy(
        onError = { onDeleteFailed() },
        onSuccess = { consumerId -> deleteAccount(consumerId) }
    ))
  }

  /**
   * Tracks DeleteAccountClickedEvent, then emits CancelledState without touching any running
   * subscription.
   */
  fun cancel() {
    analytics.track(DeleteAccountClickedEvent())
    _viewState.value = Event(CancelledState)
  }

  fun dismiss() {
    _viewState.value = Event(DismissedState)
  }

  fun trackDeleteAccount() {
    analytics.track(ScreenName.DELETE_ACCOUNT.screen)
  }

  fun trackCheckboxUnchecked() {
    analytics.track(DeleteAccountConfirmationEvent(false))
  }

  /**
   * A null username or email becomes an empty string, so the details object never holds nulls.
   */
  fun setUserDetails(username: String?, email: String?) {
    _userDetails.value =
        AccountDeletionProfileDetails(username.orEmpty(), email.orEmpty())
  }

}
