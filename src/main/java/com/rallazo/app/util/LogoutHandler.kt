/*
 * Ties logout events to a fragment's view lifecycle. On each resume it subscribes to the shared
 * event stream and picks the first event not yet marked consumed. It then either marks that event
 * consumed at once, or runs the logout use case and marks it only after that completes. The event
 * is delivered on the foreground scheduler, where, unless consumeImmediately is set, the activity
 * gets the session-expired text for token expiry and an empty message otherwise. Pausing clears
 * the subscription, and Factory attaches a handler only while the fragment has an activity.
 */
package com.rallazo.app.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.auth4.LogoutEventBus
import app.device.LogoutInitiator
import javax.inject.Inject
import logging.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import resources.R
import scheduler.SchedulerExecutor
import io.reactivex.disposables.CompositeDisposable
import app.usecase.ObservableUseCase

/** Handles logout events from the [LogoutEventBus]. */
class LogoutHandler(
  private val fragment: Fragment,
  private val logOutUseCase: ObservableUseCase,
  private val schedulerExecutor: SchedulerExecutor,
  private val consumeImmediately: Boolean,
  private val logoutInitiator: LogoutInitiator
) : LifecycleObserver {
  private val disposables = CompositeDisposable()

  private val tokenExpirationEventsSource: () -> Observable<LogoutEventBus.LogoutEvent> =
    { LogoutEventBus.events }
  val messageHandler: (Activity, String) -> Unit = logoutInitiator::logout

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onForeground() {
    // Filtering before take(1) skips events already consumed elsewhere and waits for the next
    // unconsumed one; if the logout use case fails, the error goes to ErrorLogger and the event
    // stays unconsumed.
    val expirationEvent = tokenExpirationEventsSource.invoke()
      .filter { isActiveEvent(it) }
      .take(1L)
      .firstElement()
      .flatMapSingle { mapExpirationEvent(this, it) }
      .observeOn(schedulerExecutor.foreground)
    expirationEvent.subscribeBy(ErrorLogger) {
        // With consumeImmediately the event was already consumed in mapExpirationEvent, so no
        // message is shown.
        if (!consumeImmediately) {
          fragment.activity?.apply {
            if (it.logoutCause == LogoutEventBus.LogoutCause.TOKEN_EXPIRY) {
              messageHandler(this, getString(R.string.login_session_expired))
            } else {
              messageHandler(this, "")
            }
          }
        }
      }.addTo(disposables)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onBackground() {
    // clear() disposes the pending subscription but keeps the container usable, so the next
    // ON_RESUME can add a new one.
    disposables.clear()
  }

  private object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
      Logger.error("token expiration failed", e)
    }
  }

  private companion object {
    val isActiveEvent: (LogoutEventBus.LogoutEvent) -> Boolean = { !it.isConsumed }
    val mapExpirationEvent = { context: LogoutHandler, event: LogoutEventBus.LogoutEvent ->
      if (context.consumeImmediately) {
        event.isConsumed = true
        Single.just(event)
      } else {
        context.logOutUseCase.invoke()
          .doOnComplete {
            consumeExpiredEvent(event)
          }
          .andThen(Single.just(event))
      }
    }
    val consumeExpiredEvent = { event: LogoutEventBus.LogoutEvent ->
      event.isConsumed = true
      Logger.info("Consumed token expired event: $event")
    }
  }

  class Factory @Inject constructor(
    private val logOutAndClearData: ObservableUseCase,
    private val schedulerExecutor: SchedulerExecutor,
    private val logoutInitiator: LogoutInitiator
  ) {
    fun start(fragment: Fragment, consumeImmediately: Boolean) {
      fragment.activity?.let {
        val handler = LogoutHandler(
          fragment,
          logOutAndClearData,
          schedulerExecutor,
          consumeImmediately,
          logoutInitiator
        )
        // Observing the view lifecycle ties the handler to the fragment's view; viewLifecycleOwner
        // throws if the view does not exist, so start must run after the view is created.
        fragment.viewLifecycleOwner.lifecycle.addObserver(handler)
      }
    }
  }
}
