/*
 * Requests the location permissions through an activity-result launcher and posts the outcome to a
 * LocationGrantViewModel that is resolved on first use. requestPermissions posts a granted state
 * at once when every permission is already held. Otherwise it launches the system request, and the
 * registered callback posts a granted or rejected state. After a rejection, GPS is marked enabled
 * directly, or only after the user acts on a denied dialog when no rationale can be shown for all
 * permissions. The getters expose the view model's live data.
 */
package com.rallazo.feature.nearby

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import com.rallazo.app.location.LocationPermissions
import app.device.PermissionChecker
import kotlin.LazyThreadSafetyMode.NONE

class ActivityPermissionPresenter(
    activity: ComponentActivity,
    target: ActivityResultLauncherFactory,
    private val permissionVerifier: PermissionChecker,
    private val permissionDialogs: LocationSettingsDialogs,
    viewModelProvider: () -> LocationGrantViewModel
) : LocationGrantViewModel2 {
    private val permissions = LocationPermissions.getLocationPermissions()

    /**
     * The view model is fetched on first access, not at construction; NONE means no locking on
     * that first access.
     */
    private val viewModel = lazy(NONE, viewModelProvider)

    private val permissionLauncher = target.registerForActivityResult(RequestMultiplePermissions()) { grantedPermissions ->
        val allGranted = if (grantedPermissions.isEmpty()) {
            false
        } else {
            // Example: {p1=true, p2=false} reduces to false, so one refusal makes the whole
            // request rejected.
            grantedPermissions.values.reduce { acc, isGranted -> acc && isGranted }
        }

        if (allGranted) {
            viewModel.value.postPermissionRequests(grantedRequests(permissions))
        } else {
            viewModel.value.postPermissionRequests(rejectedRequests(permissions))
            // Without a rationale the system won't ask again, so offer the settings dialog instead
            if (!permissionVerifier.canShowRationaleForAll(activity, permissions)) {
                permissionDialogs.createPermissionDeniedDialog { onLocationGranted() }.show()
            } else {
                onLocationGranted()
            }
        }
    }

    override fun requestPermissions() {
        if (permissionVerifier.hasAllPermissions(permissions)) {
            viewModel.value.postPermissionRequests(grantedRequests(permissions))
        } else {
            // The result arrives later in the registered callback, not from this call.
            permissionLauncher.launch(permissions)
        }
    }

    override fun getPermissionGranted() = viewModel.value.gpsEnabled

    override fun getPermissionState() = viewModel.value.permissionRequests

    private fun onLocationGranted() {
        viewModel.value.postGpsEnabled(true)
    }
}
