/*
 * Tracks WorkSpecs that require the battery not to be low and blocks them whenever the tracker
 * reports false.
 */
package app.constraints

import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.model.WorkSpec

class NotLowController(tracker: BatteryNotLowTracker) : ConstraintController<Boolean>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresBatteryNotLow()
    }

    override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
