/*
 * Fetches a GeofenceLifecycleObserver through its Hilt entry point and registers it on the
 * activity's lifecycle, so its resume handler runs.
 */
package com.rallazo.app.location

import androidx.fragment.app.FragmentActivity
import dagger.hilt.EntryPoints

object GeofenceObserverInstaller {

    @JvmStatic
    fun installObserver(activity: FragmentActivity) {
        val observer = EntryPoints.get(
            activity,
            GeofenceLifecycleObserver.EntryPoint::class.java
        ).observer
        activity.lifecycle.addObserver(observer)
    }
}
