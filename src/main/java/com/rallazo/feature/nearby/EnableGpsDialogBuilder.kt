/*
 * Configures a Material alert dialog that asks the user to turn on location. The positive button
 * opens the system location source settings screen, and the negative button only dismisses the
 * dialog.
 */
package com.rallazo.feature.nearby

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object EnableGpsDialogBuilder {
    fun MaterialAlertDialogBuilder.configureDialog() {
        setTitle(R.string.label_location_dialog_title)
        setMessage(context.getString(R.string.label_location_dialog_message))
        setPositiveButton(R.string.label_location_dialog_positive_button) { dialog, which ->
            openLocationSettings(this, dialog, which)
        }
        setNegativeButton(R.string.label_location_dialog_negative_button, null)
    }

    private fun openLocationSettings(dialog: MaterialAlertDialogBuilder, dialogInterface: DialogInterface?, which: Int) {
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
            // NEW_TASK lets the intent start from the builder's context even when that context is
            // not an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.let(dialog.context::startActivity)
    }
}
