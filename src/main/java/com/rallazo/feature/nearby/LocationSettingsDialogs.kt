/*
 * Builds the two non-cancelable alert dialogs of the location permission flow. Both can send the
 * user to this app's page in system settings through openAppSettings.
 */
package com.rallazo.feature.nearby

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Spanned
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlStrings
import androidx.core.text.parseAsHtml
import javax.inject.Inject

class LocationSettingsDialogs @Inject constructor(private val activity: Activity) {
  /**
   * Ok opens app settings and Cancel only dismisses. onPositiveClick runs on every dismissal,
   * whichever button closed the dialog.
   */
  fun createPermissionDeniedDialog(onPositiveClick: (() -> Unit)? = null) =
    AlertDialog.Builder(activity)
      .setTitle(getBoldString(R.string.permission_denied_title))
      .setMessage(R.string.permission_denied_message)
      .setPositiveButton(R.string.action_ok, ::onOpenSettingsClicked)
      .setNegativeButton(R.string.action_cancel, ::dismissCancel)
      .setOnDismissListener { onPositiveClick?.invoke() }
      .setCancelable(false)
      .create()

  /**
   * The message comes from HtmlStrings.fromHtml with the package manager's label for the
   * background option. Ok opens app settings and then runs onPositiveClick, while Cancel only
   * dismisses.
   */
  fun createBackgroundPermissionDialog(onPositiveClick: () -> Unit) =
    AlertDialog.Builder(activity)
      .setTitle(getBoldString(R.string.background_permission_title))
      .setMessage(
        HtmlStrings.fromHtml(
          activity,
          R.string.background_permission_message,
          activity.packageManager.backgroundPermissionOptionLabel
        )
      )
      .setPositiveButton(R.string.action_ok) { dialog, which -> onConfirmClicked(onPositiveClick, dialog, which) }
      .setNegativeButton(R.string.action_cancel, ::dismissClick)
      .setCancelable(false)
      .create()

  private fun onOpenSettingsClicked(dialog: DialogInterface, which: Int) {
    openAppSettings()
  }

  private fun onConfirmClicked(onPositiveClick: () -> Unit, dialog: DialogInterface, which: Int) {
    openAppSettings()
    onPositiveClick()
  }

  /**
   * Wraps the resource text in b tags and parses it, so the title renders bold.
   */
  private fun getBoldString(id: Int): Spanned =
    "<b>${activity.getString(id)}</b>".parseAsHtml()

  private fun openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
      // A package URI naming this app points the intent at its own details page.
      data = Uri.fromParts("package", activity.packageName, null)
    }
    activity.startActivity(intent)
  }

  private fun dismissClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
  }

  private fun dismissCancel(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
  }
}
