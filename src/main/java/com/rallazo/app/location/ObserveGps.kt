/*
 * Watches location-provider changes and reports to a single callback whether GPS is on. A
 * broadcast receiver, registered on ON_CREATE and unregistered on ON_DESTROY of the
 * FragmentActivity lifecycle this object joins at construction, pushes each change into a
 * PublishSubject. observeGps subscribes the callback to that subject and drops repeated equal
 * values. Only one callback subscription is live at a time, because each observeGps call disposes
 * the previous one first.
 */
package com.rallazo.app.location

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger

class ObserveGps @Inject constructor(
    private val activity: Activity
) : LifecycleObserver {

    /**
     * Starts out already disposed, so the first dispose calls do nothing.
     */
    private var gpsSubscription: Disposable = Disposables.disposed()
    /**
     * No replay: a new callback hears only changes that come after it subscribes, not the current
     * GPS state.
     */
    private val gpsStatus: PublishSubject<Boolean> = PublishSubject.create()

    private val gpsReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // If the action is a location provider being changed
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                // Check GPS Enabled
                val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                // Emitted even when unchanged; duplicates are filtered in observeGps.
                gpsStatus.onNext(gpsEnabled)
            }
        }
    }

    /**
     * Only a FragmentActivity has a lifecycle to join; if the lifecycle is already past creation,
     * it still delivers ON_CREATE to the new observer.
     */
    init {
        (activity as? FragmentActivity)?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerReceiver() {
        activity.registerReceiver(gpsReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterReceiver() {
        gpsSubscription.dispose()
        activity.unregisterReceiver(gpsReceiver)
    }

    fun observeGps(callback: (Boolean) -> Unit) {
        // The old subscription is disposed before the field is replaced, so a previous callback
        // stops receiving values.
        gpsSubscription.dispose()

        // distinctUntilChanged runs per subscription, so the first value after subscribing always
        // gets through; for example, true, true, false reaches the callback as true, false.
        gpsSubscription = gpsStatus.share()
            .distinctUntilChanged()
            .subscribeBy(
                onError = GpsErrorLogger,
                onNext = { callback(it) },
            )
    }

    private object GpsErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            Logger.logError("Failed to consume emissions while observing gps", it)
        }
    }

    private companion object
}
