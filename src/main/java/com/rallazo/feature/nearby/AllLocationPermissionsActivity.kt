/*
 * Shows a screen that asks for location permissions: the close button simply finishes it, the
 * other button starts the request through the injected flow, and the screen finishes itself once
 * the reported permission state is granted.
 */
package com.rallazo.feature.nearby

import android.os.Bundle
import android.view.View
import app.common.livedata.observeEvent
import logging.Logger.log
import javax.inject.Inject

class AllLocationPermissionsActivity : AllLocationPermissionsBaseActivity() {

  @Inject lateinit var requestPermissionsFlow: LocationGrantViewModel2

  private fun onCloseClicked(view: View) {
    finish()
  }

  private fun onRequestClicked(view: View) {
    requestPermissionsFlow.requestPermissions()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_all_location_permissions)

    findViewById<View>(R.id.closeNearbyPermissionsBtn).setOnClickListener(::onCloseClicked)
    findViewById<View>(R.id.turnOnNearbyPermissionsBtn).setOnClickListener(::onRequestClicked)

    requestPermissionsFlow.permissionState.observeEvent(this) { permissionRequests ->
      when {
        // Any state that is not granted is only logged, leaving the screen open.
        permissionRequests.isGranted -> finish()
        else -> log("Received ${permissionRequests.permissions}")
      }
    }
  }
}
