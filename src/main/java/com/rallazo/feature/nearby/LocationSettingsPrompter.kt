/*
 * Shows the enable-location dialog only when the injected AirportSearchSource reports it is not
 * loaded. A fresh dialog builder is made from the activity on each prompt.
 */
package com.rallazo.feature.nearby

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dialog.materialDialog
import app.inventory.AirportSearchSource
import javax.inject.Inject

class LocationSettingsPrompter @Inject constructor(
    private val activity: Activity,
    private val gpsProvider: AirportSearchSource
) {

    private var gpsDialog: () -> MaterialAlertDialogBuilder = {
        activity.materialDialog { with(EnableGpsDialogBuilder) { configureDialog() } }
    }

    fun promptEnableGps() {
        if (!gpsProvider.isLoaded()) {
            gpsDialog().show()
        }
    }

}
