/*
 * Requests the foreground location permissions first and asks for background location only
 * afterwards, behind an explanatory dialog. requestPermissions either posts an all-granted result,
 * shows the background dialog or launches the foreground-only request. That request's callback
 * then posts granted, shows the dialog or posts rejections. Confirming the dialog launches the
 * single background request, whose callback posts the final result to the view model, read through
 * the two LiveData getters.
 */
package com.rallazo.feature.nearby

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.lifecycle.LiveData
import com.rallazo.app.location.LocationPermissions
import app.common.livedata.Event
import app.device.PermissionChecker

/**
 * Foreground permission is requested first and then background.
 */
class ForegroundThenBackgroundCoordinator(
  activity: ComponentActivity,
  private val permissionVerifier: PermissionChecker,
  private val permissionDialogs: LocationSettingsDialogs,
  viewModelProvider: () -> LocationGrantViewModel
) : LocationGrantViewModel2 {
  private val viewModel by lazy(LazyThreadSafetyMode.NONE, viewModelProvider)

  /**
   * The result is one Boolean; granted reports foreground and background together, since this
   * launcher is only reached once foreground is held.
   */
  private val backgroundPermissionLauncher = activity.registerForActivityResult(RequestPermission()) {
    val backgroundPermissionGranted = it
    if (backgroundPermissionGranted) {
      viewModel.postPermissionRequests(
        grantedRequests(
          LocationPermissions.getLocationPermissions().plus(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        )
      )
    } else {
      viewModel.postPermissionRequests(
        rejectedRequest(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
      )
    }
  }

  private val permissionsLauncher = activity.registerForActivityResult(RequestMultiplePermissions()) { resultCallback ->
    val allForegroundGranted = when (resultCallback.isEmpty()) {
      true -> false
      false -> resultCallback.values.reduce { acc, hasPermission -> acc && hasPermission }
    }
    when {
      allForegroundGranted -> {
        // Then also ask for background if permission is not granted
        when (permissionVerifier.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
          // If permission is granted by some reason, just post foreground and background without dialog
          true -> viewModel.postPermissionRequests(grantedRequests(LocationPermissions.getLocationPermissions().plus(Manifest.permission.ACCESS_BACKGROUND_LOCATION)))
          false -> requestBackgroundPermissionWithRationale()
        }
      }
      else -> {
          viewModel.postPermissionRequests(optionalRejectedRequests(LocationPermissions.getLocationPermissions()))
          // Foreground denied: the settings dialog appears only when the verifier reports that
          // rationale cannot be shown for all of them.
          val canShowAllRationale = permissionVerifier.canShowRationaleForAll(
              activity,
              LocationPermissions.getLocationPermissions()
          )
          if (!canShowAllRationale) {
              permissionDialogs.createPermissionDeniedDialog().show()
          }
      }
    }
  }

  // Shows the background permission dialog, which requests background location on confirm
  private fun requestBackgroundPermissionWithRationale() {
    // The launch runs only from the dialog's Ok button, whose handler opens app settings first;
    // Cancel only dismisses and posts no result.
    permissionDialogs.createBackgroundPermissionDialog {
      backgroundPermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }.show()
  }

  override fun requestPermissions() {
    when {
      // Unlike the combined flow, a missing background grant always goes through the explanatory
      // dialog, and background is never put in the foreground launch.
      permissionVerifier.hasAllPermissions(LocationPermissions.getLocationPermissions()) -> {
        when (permissionVerifier.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
          true -> viewModel.postPermissionRequests(grantedRequests(LocationPermissions.getLocationPermissions().plus(Manifest.permission.ACCESS_BACKGROUND_LOCATION)))
          false -> requestBackgroundPermissionWithRationale()
        }
      }
      else -> {
        // Call only foreground permissions on this request so both can be called separately
        permissionsLauncher.launch(LocationPermissions.getLocationPermissions())
      }
    }
  }

  override fun getPermissionGranted(): LiveData<Event<Boolean>> = viewModel.gpsEnabled
  override fun getPermissionState(): LiveData<Event<LocationPermissionState>> = viewModel.permissionRequests
}
