/*
 * Handles one permission by sending it as a one-element array through the multi-permission intent.
 * A launch is skipped when the permission is already held, and the result reads only the grant
 * codes.
 */
package app.activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

class RequestPermission : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        return RequestMultiplePermissions.createIntent(arrayOf(input))
    }

    @Suppress("MemberVisibilityCanBePrivate")
    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Boolean>? {
        return if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            SynchronousResult(true)
        } else null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Boolean {
        // A cancelled launch or missing data counts as denied.
        if (intent == null || resultCode != Activity.RESULT_OK) return false

        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS") ?: return false
        // With one requested permission this is that permission's code; an empty array gives
        // false.
        return grantResults.any { it == PackageManager.PERMISSION_GRANTED }
    }
}
