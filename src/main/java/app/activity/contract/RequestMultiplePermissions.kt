/*
 * Turns an array of permission names into a launch intent, then into a map from each name to
 * whether it was granted. getSynchronousResult answers without a launch when nothing was requested
 * or every permission is already held. Otherwise the launch happens, and parseResult reads the
 * names and grant codes back from the result intent and pairs them by position, so ["A","B"] with
 * [GRANTED, DENIED] gives {A=true, B=false}.
 */
package app.activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    companion object {
        /**
         * RequestPermission reuses this builder, so both contracts launch with the same action and
         * extra.
         */
        fun createIntent(input: Array<String>): Intent =
            Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun createIntent(context: Context, input: Array<String>) =
        createIntent(input)

    @Suppress("MemberVisibilityCanBePrivate")
    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        val granted = if (input.isEmpty()) {
            emptyMap()
        } else {
            // If even one permission is missing, the result is null and the caller has to launch.
            if (input.all {
                    ContextCompat.checkSelfPermission(
                        context,
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                }) {
                input.associateWith { true }
            } else null
        }
        return granted?.let { SynchronousResult(it) }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // A cancelled launch or a missing intent yields an empty map rather than all-false
        // entries.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        intent ?: return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()

        val grantState = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        return permissions.filterNotNull().zip(grantState).toMap()
    }
}
