/*
 * Runs the splash start-up step. syncAndFetchProfile loads user details and the optional profile
 * together, resolves a destination, and then emits either an upgrade prompt carrying that
 * destination or a finish event. Each outcome, error and loading state goes to its own processor,
 * which the view observes through the getter observables.
 */
package com.rallazo.app.ui.splash

import app.forceupgrade.ForceUpgradeChecker
import app.login.UserDetailsRepository
import app.profile4.Profile
import app.sync2.SyncResult
import app.usecase.UserProfileProvider
import functional.Maybe
import scheduler.SchedulerExecutor
import viewmodel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    onAppForegrounded: UserDetailsRepository,
    private val schedulerExecutor: SchedulerExecutor,
    private val fetchProfileUseCase: UserProfileProvider,
    private val destinationResolver: SplashDestinationResolver,
    private val appVersionForceUpgradeManager: ForceUpgradeChecker
) : BaseViewModel() {

    private val appForegroundTrigger = onAppForegrounded
    /**
     * Starts as false, and as a BehaviorProcessor it replays the latest value to any new
     * subscriber.
     */
    private val loadingSpinnerSubject = BehaviorProcessor.createDefault(false)


    /**
     * A BehaviorProcessor, so a subscriber that arrives late still receives the upgrade prompt.
     * Finish and error use PublishProcessor and reach only current subscribers.
     */
    private val forceUpgradeSubject = BehaviorProcessor.create<Pair<String, Destination>>()
    private val finishScreenSubject = PublishProcessor.create<Destination>()
    private val errorSubject = PublishProcessor.create<Any>()

    private fun handleUpdateResult(updateResult: Pair<SyncResult, Profile?>) {
        val destination = destinationResolver.resolve(updateResult)
        // A forced upgrade is checked before a recommended one, so when both apply only
        // "min_version" is emitted. In both upgrade branches the spinner is left on.
        if (appVersionForceUpgradeManager.isForceUpgradeRequired()) {
            forceUpgradeSubject.onNext(Pair("min_version", destination))
        } else if (appVersionForceUpgradeManager.isRecommendedUpgradeAvailable()) {
            forceUpgradeSubject.onNext(Pair("rec_version", destination))
        } else {
            finishScreenSubject.onNext(destination)
            loadingSpinnerSubject.onNext(false)
        }
    }

    fun syncAndFetchProfile() {
        loadingSpinnerSubject.onNext(true)
        // zip waits for both Singles and then combines them; if either one fails, the error branch
        // receives the throwable and the spinner stays true. The profile's get() supplies the
        // nullable Profile, and a null value later maps to LOGIN.
        val disposable = Single.zip(
            appForegroundTrigger.loadUserDetails(),
            fetchProfileUseCase.observeOptionalProfile(),
            BiFunction { syncResult: SyncResult, profile: Maybe<Profile> ->
                Pair(syncResult, profile.get())
            }
        )
            .subscribeOn(schedulerExecutor.backgroundScheduler())
            .subscribe(
                { update ->
                    handleUpdateResult(update)
                },
                { throwable ->
                    errorSubject.onNext(throwable)
                }
            )

        // Each call adds a new subscription, so calling this twice runs two loads and can emit two
        // destinations.
        addDisposable(disposable)
    }

    fun getFinishScreen(): Observable<Destination> = finishScreenSubject.toObservable()

    fun getShowError(): Observable<Any> = errorSubject.toObservable()

    fun getShowForceUpgrade(): Observable<Pair<String, Destination>> =
        forceUpgradeSubject.toObservable()

    fun getShowLoadingSpinner(): Observable<Boolean> = loadingSpinnerSubject.toObservable()

    enum class Destination {
        HOME,
        LOGIN,
        PREVIOUS_SCREEN
    }
}
