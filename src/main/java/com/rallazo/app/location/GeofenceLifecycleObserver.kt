/*
 * On each resume of the host activity, and only for the PP brand, checks a preference-backed
 * enabled flag and then a location permission check, and schedules location requests through
 * LocationJobIntentService when both pass. Permission state is logged whether or not the job
 * starts. The flag read and the job start are held in private function fields, and the decision
 * flow calls them. A Hilt entry point installed in the activity component lets code outside
 * injection fetch an instance and register it as a lifecycle observer.
 */
package com.rallazo.app.location

import android.app.Activity
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import javax.inject.Inject
import logging.Logger
import app.inventory.UserPreferences
import app.config4.Brand
import app.config4.EnvironmentConfig

class GeofenceLifecycleObserver @Inject constructor(
    private val activity: Activity,
    private val appDetails: EnvironmentConfig,
    private val locationPermissions: LocationPermissions,
    private val geofencePermissions: LocationPermissionChecker
) : LifecycleObserver {

    /**
     * Defaults to IsGeofenceEnabled, which reads UserPreferences on every call, so the flag is
     * checked fresh on each resume rather than cached.
     */
    private var isGeofenceEnabled: () -> Boolean = IsGeofenceEnabled
    private var startLocationJob: () -> Unit = {
        LocationJobIntentService.scheduleLocationRequests(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun requestLocationUpdates() {
        // Other brands return here with no check and no log line.
        if (appDetails.brand == Brand.PP) {
            if (isGeofenceEnabled()) {
                startLocationJobIfPermitted()
            } else {
                Logger.log("Geofence disabled on Firebase side")
            }
        }
    }

    private fun startLocationJobIfPermitted() {
        // The decision uses geofencePermissions, while the log lines read locationPermissions, so
        // what gets logged comes from a different checker than the one that gates the job.
        if (geofencePermissions.hasLocationPermission()) {
            logPermissions()
            startLocationJob()
        } else {
            logPermissions()
        }
    }

    private fun logPermissions() {
        // Background location is a separate permission from Android 10 (Q), so it is only reported
        // from that API level up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Logger.log("Granted background=${locationPermissions.hasBackgroundLocationPermission()} foreground=${locationPermissions.hasFineOrCoarseLocationPermission()}")
        } else {
            Logger.log("Granted foreground=${locationPermissions.hasFineOrCoarseLocationPermission()}")
        }
    }

    private object IsGeofenceEnabled : Function0<Boolean> {
        override fun invoke(): Boolean {
            // Comparing with true treats both false and null as disabled.
            return UserPreferences.instance.enabled == true
        }
    }

    @dagger.hilt.EntryPoint
    @InstallIn(ActivityComponent::class)
    interface EntryPoint {
        val observer: GeofenceLifecycleObserver
    }
}
