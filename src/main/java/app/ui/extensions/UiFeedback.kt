/*
 * Shows feedback from a Context: a non-cancelable alert with one positive button, and a short
 * Snackbar whose content is an inflated custom layout. The snackbar's own background is made
 * transparent so the custom layout's background shows; INFO swaps in an info background and icon,
 * other types keep the layout defaults, and withMargin adds a bottom margin.
 */
package app.ui.extensions

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.resources.DrawableRes
import app.resources.IdRes
import app.resources.IntegerRes
import app.resources.ItemTypes
import app.resources.ResourceUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout

/**
 * Returns the dialog already shown; with cancelling disabled, the positive button is the only way
 * to dismiss it.
 */
fun Context.buildConfirmDialog(
    title: String?,
    message: String,
    positive: String,
    positiveAction: () -> Unit
): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positive) { _, _ -> positiveAction() }
        .show()

fun Context.showSnackBar(
    fragmentView: View,
    message: String,
    snackBarType: MessageType = MessageType.SUCCESS,
    withMargin: Boolean = false
) {

    // Empty text because the message goes into the custom view's titleTV instead.
    val snackbar: Snackbar = Snackbar.make(fragmentView, "", Snackbar.LENGTH_SHORT)
    // Inflated without a parent, so layout params are set here only when withMargin is true.
    val customSnackView = LayoutInflater.from(this)
        .inflate(ItemTypes.custom_snackbar_layout, null)
    val snackBarLayout: LinearLayout =
        customSnackView.findViewById(IdRes.snackBarLayout)
    val titleTV = customSnackView
        .findViewById<TextView>(IdRes.titleTV)
    val image = customSnackView
        .findViewById<AppCompatImageView>(IdRes.image)
    titleTV.text = message
    snackbar.view.setBackgroundColor(Color.TRANSPARENT)
    if (snackBarType == MessageType.INFO) {
        snackBarLayout.background = ContextCompat.getDrawable(this, DrawableRes.snackbar_info_background)
        image.setImageDrawable(ContextCompat.getDrawable(this, DrawableRes.ic_snackbar_info))
    }
    if (withMargin) {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Only the bottom margin is set, from an integer resource passed through
        // ResourceUtils.dpToPx and truncated with toInt.
        params.setMargins(
            0,
            0,
            0,
            ResourceUtils.dpToPx(resources.getInteger(IntegerRes.snackbar_bottom_margin), this).toInt()
        )
        customSnackView.layoutParams = params
    }
    (snackbar.view as SnackbarLayout).addView(customSnackView, 0)

    snackbar.show()
}
