package app.constraints

import app.tracker.Tracker
import androidx.work.impl.model.WorkSpec

class NotRoamingController(tracker: Tracker<Boolean>) : ConstraintController<Boolean>(tracker) {

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresCharging
    }

    /**
     * A false tracker value means the constraint is not met.
     */
    override fun isConstrained(value: Boolean): Boolean {
        return !value
    }

}
