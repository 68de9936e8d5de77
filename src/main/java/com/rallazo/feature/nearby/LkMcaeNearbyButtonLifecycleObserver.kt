/*
 * Controls a button that asks for location access: it is shown only while a user profile exists
 * and either no fine or coarse permission is held or the airport source is not loaded. Visibility
 * is rechecked on each resume and on each GPS change; a click starts the permission request, and a
 * granted result leads to a prompt to enable GPS. textView, parentView and lifecycleOwner must be
 * assigned before the owner reaches ON_CREATE, and the observer removes itself on destroy.
 */
package com.rallazo.feature.nearby

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.rallazo.app.location.LocationPermissions
import com.rallazo.app.location.ObserveGps
import app.inventory.AirportSearchSource
import app.common.livedata.observeEvent
import app.usecase.UserProfileProvider
import javax.inject.Inject

class LkMcaeNearbyButtonLifecycleObserver
@Inject constructor(
  private val gpsProvider: AirportSearchSource,
  private val gpsDialog: LocationSettingsPrompter,
  private val observeGps: ObserveGps,
  private val requestPermissionsFlow: LocationGrantViewModel2,
  private val locationPermissions: LocationPermissions,
  private val fetchProfileUseCase: UserProfileProvider
) : LifecycleObserver {

  lateinit var textView: TextView
  lateinit var parentView: View
  lateinit var lifecycleOwner: LifecycleOwner

  private fun shouldShowButton(): Boolean {
    // With no profile the button stays hidden whatever the permission or GPS state.
    return fetchProfileUseCase.getProfile() != null &&
      (!locationPermissions.hasFineOrCoarseLocationPermission() || !gpsProvider.isLoaded)
  }

  private fun onButtonClick(view: View) {
    requestPermissionsFlow.requestPermissions()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun setupEvents() {
    observeGps.observeGps {
      updateControl()
    }

    requestPermissionsFlow.permissionState.observeEvent(lifecycleOwner) { permissionRequests ->
      when {
        permissionRequests.isGranted -> gpsDialog.promptEnableGps()
      }
    }

    parentView.setOnClickListener(::onButtonClick)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun updateControl() {
    val visibility = if (shouldShowButton()) View.VISIBLE else View.INVISIBLE
    parentView.visibility = visibility
    textView.setText(R.string.enable_location_button_title)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun cleanup() {
    lifecycleOwner.lifecycle.removeObserver(this)
  }

  companion object
}
