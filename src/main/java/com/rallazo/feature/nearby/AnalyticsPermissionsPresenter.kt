/*
 * Wraps another LocationGrantViewModel2 and passes requests and the granted flag straight through.
 * It taps the permission state stream for analytics: each unhandled Event has every permission
 * mapped to a PermissionsEvent and tracked.
 */
package com.rallazo.feature.nearby

import analytics.EventTracker
import androidx.lifecycle.LiveData
import com.rallazo.feature.nearby.PermissionsEvent.PermissionsEventMapper
import app.ui.extensions.mapNonNull
import app.common.livedata.Event

class AnalyticsPermissionsPresenter(
    private val delegate: LocationGrantViewModel2,
    private val analytics: EventTracker,
    private val eventMapper: PermissionsEventMapper
) : LocationGrantViewModel2 {
    override fun requestPermissions() = delegate.requestPermissions()

    override fun getPermissionGranted() = delegate.permissionGranted

    override fun getPermissionState(): LiveData<Event<LocationPermissionState>> =
        delegate.permissionState.mapNonNull {
            // Track each permission result once, before the event is handled
            if (!it.handled) {
                it.content
                    .getPermissions()
                    .map { eventMapper.map(it) }
                    .forEach { analytics.track(it) }
            }
            // The event is returned unchanged, so marking it handled stays with the downstream
            // observer.
            it
        }
}
