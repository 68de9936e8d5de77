/*
 * Checks runtime permissions against the application context and asks an activity whether a
 * rationale can be shown, combining the results with AND.
 */
package app.device

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionChecker @Inject constructor(private val application: Application) {

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * reduceRight throws on an empty array, so callers must pass at least one permission; every
     * entry is checked before the results are combined.
     */
    fun hasAllPermissions(permissions: Array<String>): Boolean = permissions
        .map { hasPermission(it) }
        .reduceRight { b1, b2 -> b1 && b2 }

    fun canShowRationaleForAll(activity: Activity, permissions: Array<String>): Boolean = permissions
        .map { activity.shouldShowRequestPermissionRationale(it) }
        .reduceRight { b1, b2 -> b1 && b2 }

}
