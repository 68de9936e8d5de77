/*
 * Asks the injected PermissionChecker about location grants and exposes the foreground location
 * permission list.
 */
package com.rallazo.app.location

import android.Manifest
import app.device.PermissionChecker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationPermissions @Inject constructor(
    private val permissionChecker: PermissionChecker
) {

    fun hasBackgroundLocationPermission(): Boolean {
        return permissionChecker.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    fun hasFineOrCoarseLocationPermission(): Boolean {
        // True if either fine or coarse location is granted; one is enough.
        return LOCATION_PERMISSIONS.any { permissionChecker.hasPermission(it) }
    }

    companion object {
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        @JvmStatic
        fun getLocationPermissions(): Array<String> {
            // Returns the private array itself, not a copy.
            return LOCATION_PERMISSIONS
        }
    }
}
