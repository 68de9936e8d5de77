package app.dialog

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A Material alert dialog builder on this context, set up by [block]; the caller shows it.
 */
fun Context.materialDialog(block: MaterialAlertDialogBuilder.() -> Unit): MaterialAlertDialogBuilder =
    MaterialAlertDialogBuilder(this).apply(block)
