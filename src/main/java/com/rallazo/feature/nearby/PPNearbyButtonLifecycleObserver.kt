/*
 * Drives a nearby-location button that asks for foreground location and, on API 29 and later,
 * background location. NearbyInternalApi decides visibility and label from permissions, profile
 * and the airport source; the observer applies them on resume and on each GPS change. A click
 * prompts for GPS when access is already held, otherwise opens the permissions screen and, after
 * it closes, prompts for GPS if fine or coarse permission was then granted. textView and
 * parentView must be set before ON_CREATE, which derives lifecycleOwner from parentView.
 */
package com.rallazo.feature.nearby

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.rallazo.app.location.LocationPermissions
import com.rallazo.app.location.ObserveGps
import app.inventory.AirportSearchSource
import app.usecase.UserProfileProvider
import view.util.findViewLifecycleOwner
import javax.inject.Inject

class PPNearbyButtonLifecycleObserver
@Inject constructor(
  private val locationPermissions: LocationPermissions,
  private val allLocationPermissionsNavigation: AllLocationPermissionsNavigation,
  private val internalApi: NearbyInternalApi,
  private val gpsDialog: LocationSettingsPrompter,
  private val observeGps: ObserveGps,
) : LifecycleObserver {

  interface ObserverProvider {
    val observer: PPNearbyButtonLifecycleObserver
  }

  class NearbyInternalApi
  @Inject constructor(
    private val locationPermissions: LocationPermissions,
    private val gpsProvider: AirportSearchSource,
    private val fetchProfileUseCase: UserProfileProvider
  ) {
    // Read on each hasLocationAccess call rather than cached.
    private var sdkVersionProvider: () -> Int = { Build.VERSION.SDK_INT }

    fun hasLocationAccess(): Boolean {
      // From API 29 on, background location is a separate permission
      return if (sdkVersionProvider() >= 29) {
        locationPermissions.hasFineOrCoarseLocationPermission() &&
          locationPermissions.hasBackgroundLocationPermission()
      } else {
        locationPermissions.hasFineOrCoarseLocationPermission()
      }
    }

    fun getButtonTextRes(): Int {
      // Once fine or coarse permission is held, the label switches to the background-location
      // text, for example on API 29 with foreground granted and background denied.
      return if (locationPermissions.hasFineOrCoarseLocationPermission()) {
        R.string.enable_background_location_button_title
      } else {
        R.string.enable_location_button_title
      }
    }

    fun shouldShowButton(): Boolean {
      // On API 29 and later, missing background permission alone keeps the button visible.
      return fetchProfileUseCase.getProfile() != null &&
        (!hasLocationAccess() || !gpsProvider.isLoaded)
    }
  }

  lateinit var textView: TextView
  lateinit var parentView: View
  lateinit var lifecycleOwner: LifecycleOwner

  private fun onButtonClick(view: View) {
    if (internalApi.hasLocationAccess()) {
      gpsDialog.promptEnableGps()
    } else {
      allLocationPermissionsNavigation.launch {
        // When the permissions screen is closed, prompt for GPS if location permission was granted
        if (locationPermissions.hasFineOrCoarseLocationPermission()) {
          gpsDialog.promptEnableGps()
        }
      }
    }
  }

  private fun updateControl() {
    val visibility = if (internalApi.shouldShowButton()) View.VISIBLE else View.INVISIBLE
    parentView.visibility = visibility
    textView.setText(internalApi.getButtonTextRes())
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    // Overwrites any owner set beforehand; cleanup later uses this owner to remove the observer.
    lifecycleOwner = parentView.findViewLifecycleOwner()

    observeGps.observeGps {
      updateControl()
    }

    parentView.setOnClickListener { onButtonClick(it) }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun cleanup() {
    lifecycleOwner.lifecycle.removeObserver(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    updateControl()
  }
}
