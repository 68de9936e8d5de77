/*
 * Asks for the foreground location permissions and background location in one system prompt, or
 * for background location alone once foreground is held. requestPermissions checks the current
 * grants and either posts a result straight to the view model or launches one of two launchers.
 * Each launcher callback turns the system's answer into permission requests and posts them there.
 * Denials the system will no longer prompt for lead to a dialog pointing to app settings. The
 * LiveData getters expose the view model's streams.
 */
package com.rallazo.feature.nearby

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.lifecycle.LiveData
import com.rallazo.app.location.LocationPermissions
import com.rallazo.feature.nearby.PermissionRequest.Companion.permissionSetOf
import com.rallazo.feature.nearby.PermissionRequest.PermissionStatus.GRANTED
import com.rallazo.feature.nearby.PermissionRequest.PermissionStatus.REJECTED
import app.common.livedata.Event
import app.device.PermissionChecker

/**
 * Requests foreground and background location permissions together.
 * When foreground permissions are already granted, background location is requested on its own.
 */
class BackgroundPermissionCoordinator(
  private val activity: ComponentActivity,
  private val permissionVerifier: PermissionChecker,
  private val permissionDialogs: LocationSettingsDialogs,
  viewModelProvider: () -> LocationGrantViewModel
) : LocationGrantViewModel2 {
  private val backgroundPermissions =
    LocationPermissions.getLocationPermissions().plus(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
  /**
   * Resolved on first access, which comes only from requestPermissions or a launcher callback,
   * after construction.
   */
  private val viewModel by lazy(LazyThreadSafetyMode.NONE, viewModelProvider)

  /**
   * Registered while the fields initialize because the result API requires registration before the
   * activity is started.
   */
  private val backgroundPermissionLauncher = activity.registerForActivityResult(RequestPermission()) {
    val backgroundPermissionGranted = it
    if (backgroundPermissionGranted) {
      viewModel.postPermissionRequests(
        grantedRequests(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
      )
    } else {
      viewModel.postPermissionRequests(
        rejectedRequest(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
      )

      // After a denial, a false rationale flag usually means the system will not prompt again, so
      // the settings dialog is the remaining route.
      if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
        permissionDialogs.createPermissionDeniedDialog().show()
      }
    }
  }

  private val permissionsLauncher = activity.registerForActivityResult(RequestMultiplePermissions()) {
    val map = it
    // Missing keys count as denied; e.g. if the map lacks one foreground permission, that entry
    // becomes false and the whole AND is false.
    val allForegroundGranted = LocationPermissions.getLocationPermissions().map { map[it] ?: false }
      .reduce { acc, hasPermission -> acc && hasPermission }
    val backgroundAccessGranted = map[Manifest.permission.ACCESS_BACKGROUND_LOCATION] ?: false
    if (allForegroundGranted) {
      if (backgroundAccessGranted) {
        viewModel.postPermissionRequests(
          grantedRequests(
            backgroundPermissions
          )
        )
      } else {
        // Partial success: foreground entries are reported granted and background rejected,
        // together in one PermissionRequestsImpl.
        val foregroundRequests = permissionSetOf(LocationPermissions.getLocationPermissions(), GRANTED)
        val backgroundLocationRequest = permissionSetOf(
          arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
          REJECTED
        )
        viewModel.postPermissionRequests(
          PermissionRequestsImpl(
            foregroundRequests,
            backgroundLocationRequest
          )
        )
      }
    } else {
      viewModel.postPermissionRequests(optionalRejectedRequests(LocationPermissions.getLocationPermissions()))
      if (!permissionVerifier.canShowRationaleForAll(activity, LocationPermissions.getLocationPermissions())) {
        permissionDialogs.createPermissionDeniedDialog().show()
      }
    }
  }

  override fun requestPermissions() {
    when {
      // If both are held, granted is posted with no prompt; if only foreground is held, background
      // is asked for alone; otherwise everything is requested together.
      permissionVerifier.hasAllPermissions(LocationPermissions.getLocationPermissions()) -> {
        when (permissionVerifier.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
          true -> viewModel.postPermissionRequests(grantedRequests(backgroundPermissions))
          false -> backgroundPermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
      }
      else -> {
        permissionsLauncher.launch(backgroundPermissions)
      }
    }
  }

  override fun getPermissionGranted(): LiveData<Event<Boolean>> = viewModel.gpsEnabled
  override fun getPermissionState(): LiveData<Event<LocationPermissionState>> = viewModel.permissionRequests
}
