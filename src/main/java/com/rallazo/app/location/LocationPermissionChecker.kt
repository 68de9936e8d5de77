/*
 * Decides whether the app holds any location permission, using rules that depend on the Android
 * version.
 */
package com.rallazo.app.location

import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationPermissionChecker @Inject constructor(
    private val permissions: LocationPermissions
) {

    fun hasLocationPermission(): Boolean {
        // From Android 10 on, the background grant alone is also enough.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.hasBackgroundLocationPermission() || permissions.hasFineOrCoarseLocationPermission()
        } else {
            permissions.hasFineOrCoarseLocationPermission()
        }
    }
}
