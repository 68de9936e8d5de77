/*
 * Counts a WorkSpec as needing an unmetered network when it asks for UNMETERED, or for
 * TEMPORARILY_UNMETERED on Android R and later. Such work is blocked while the device is
 * disconnected or on a metered connection.
 */
package app.constraints

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.model.WorkSpec

class NetworkConstraintController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val requiredNetworkType = workSpec.constraints.requiredNetworkType
        return (requiredNetworkType == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED))
    }

    override fun isConstrained(value: NetworkState): Boolean {
        return !value.isConnected || value.isMetered
    }
}
