/*
 * Turns notification data into a shown geofence notification through the router, whose result may
 * succeed with a callback, complete empty or fail, and records an analytics event for the outcome.
 * Every subscription goes into one CompositeDisposable, which is disposed when the observed
 * lifecycle is destroyed.
 */
package com.rallazo.app.location

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.notification.NotificationData
import analytics.EventTracker
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger

class GeofenceNotificationController @Inject constructor(
    private val geofenceNotificationPresenter: NotificationRouter,
    private val analytics: EventTracker
) : LifecycleObserver {

    private val disposables = CompositeDisposable()

    fun handleNotificationData(notificationData: NotificationData) {
        geofenceNotificationPresenter.createNotification(notificationData).subscribeBy(
            onError = {
                Logger.logError("Failed to get $notificationData", it)
            },
            onComplete = {
                Logger.log("No notification to be shown for $notificationData")
            },
            onSuccess = {
                if (notificationData.isEnabled) {
                    // Nothing is displayed here directly; showing happens through the callback the
                    // router returned, and only then is the displayed event tracked.
                    it.onCompleted()
                    analytics.track(GeofenceAnalyticsEvent.notificationDisplayedEvent(notificationData.airport))
                } else {
                    // A disabled item still produced a callback, but it is never invoked; only the
                    // analytics event records the case.
                    analytics.track(GeofenceAnalyticsEvent.disabledNotificationEvent(notificationData.airport))
                }
            }
        ).addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dispose() {
        // Once disposed, the CompositeDisposable disposes anything added later at once, so calls
        // after destroy are cancelled immediately.
        disposables.dispose()
    }
}
