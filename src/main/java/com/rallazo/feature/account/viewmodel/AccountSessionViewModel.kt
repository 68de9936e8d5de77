/*
 * Logs the user out and then reports through LiveData whether a profile is still present. logOut
 * sends an analytics event and runs the logout completable. Only after that completes does it
 * subscribe to the optional profile stream. Results arrive on the main thread and become Valid or
 * InValid states.
 */
package com.rallazo.feature.account.viewmodel

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.legal.LogoutResult
import functional.Maybe
import scheduler.SchedulerExecutor
import app.usecase.ObservableUseCase
import app.usecase.UserProfileProvider
import viewmodel.BaseViewModel
import javax.inject.Inject

class AccountSessionViewModel @Inject constructor(
    private val schedulerExecutor: SchedulerExecutor,
    private val logOutUseCase: ObservableUseCase,
    private val fetchProfileUseCase: UserProfileProvider,
    private val analyticsTracker: EventTracker
) : BaseViewModel() {

    sealed class AccountState() {
        data class Valid(val userAuthenticated: Boolean) : AccountState()
        data class InValid(val throwable: Throwable) : AccountState()
    }

    /**
     * Exposed read-only through getAccountState and empty until the first result or error arrives.
     */
    private var accountState = MutableLiveData<AccountState>()
    fun getAccountState(): LiveData<AccountState> = accountState

    fun logOut() {
        // Tracked before logout starts, so the event is sent even when logout later fails.
        analyticsTracker.track(LogoutResult())
        val profileObservable = fetchProfileUseCase.observeOptionalProfile()
        val logOutCompletable = logOutUseCase()
        addDisposable(
            logOutCompletable
                .andThen(profileObservable)
                .observeOn(schedulerExecutor.mainThread())
                .subscribe(
                    ::onProfileLoaded,
                    ::onProfileError
                )
        )
    }

    private fun onProfileLoaded(profileOptional: Maybe<*>) {
        // userAuthenticated is true only if the optional still holds a profile after logout, so an
        // empty result gives Valid(false).
        accountState.value = AccountState.Valid(profileOptional.get() != null)
    }

    /**
     * Receives failures from either the logout completable or the profile stream, since andThen
     * forwards both.
     */
    private fun onProfileError(error: Throwable) {
        accountState.value = AccountState.InValid(error)
    }
}
