/*
 * Tracks which WorkSpecs carry one kind of constraint and tells a callback whether that constraint
 * is met for them, based on the latest value from a ConstraintTracker. Subclasses decide which
 * specs count (hasConstraint) and which values block (isConstrained). replaceTrackedWorkSpecs sets
 * the tracked list and keeps this class subscribed to the tracker only while that list is
 * non-empty. onConstraintChanged stores each new value, and setListener installs the callback; all
 * of these re-notify the current callback.
 */
package app.constraints

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.model.WorkSpec

abstract class ConstraintController<T>(private val tracker: ConstraintTracker<T>) : ConstraintListener<T> {

    private val matchingWorkSpecs: ArrayList<WorkSpec> = ArrayList()
    private val matchingWorkSpecIds: ArrayList<String> = ArrayList()
    /**
     * This stays null until the tracker first reports. notifyListener treats a null value as not
     * met, while isWorkSpecConstrained treats it as not constrained.
     */
    private var currentValue: T? = null
    private var listener: OnConstraintUpdatedCallback? = null

    interface OnConstraintUpdatedCallback {
        fun onConstraintMet(workSpecs: List<WorkSpec>)
        fun onConstraintNotMet(workSpecs: List<WorkSpec>)
    }

    abstract fun hasConstraint(workSpec: WorkSpec): Boolean
    abstract fun isConstrained(value: T): Boolean

    override fun onConstraintChanged(value: T) {
        this.currentValue = value
        notifyListener(listener, value)
    }

    fun isWorkSpecConstrained(workSpecId: String): Boolean {
        val currentValue = currentValue
        return currentValue != null && isConstrained(currentValue) &&
                matchingWorkSpecIds.contains(workSpecId)
    }

    fun replaceTrackedWorkSpecs(workSpecs: Iterable<WorkSpec>) {
        matchingWorkSpecs.clear()
        matchingWorkSpecIds.clear()

        for (workSpec in workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecs.add(workSpec)
            }
        }

        for (workSpec in matchingWorkSpecs) {
            matchingWorkSpecIds.add(workSpec.id)
        }

        // The tracker is listened to only while specs are tracked. An empty input unsubscribes,
        // and the notify that follows is then skipped because notifyListener needs at least one
        // spec.
        if (matchingWorkSpecs.isEmpty()) {
            tracker.removeListener(this)
        } else {
            tracker.addListener(this)
        }

        notifyListener(listener, currentValue)
    }

    fun reset() {
        if (matchingWorkSpecs.isNotEmpty()) {
            matchingWorkSpecs.clear()
            tracker.removeListener(this)
        }
        matchingWorkSpecIds.clear()
    }

    fun setListener(listener: OnConstraintUpdatedCallback?) {
        // Setting the same listener object again does nothing, so that listener is not notified
        // twice.
        if (this.listener !== listener) {
            this.listener = listener
            notifyListener(listener, this.currentValue)
        }
    }

    // An unknown value counts as constrained.
    private fun notifyListener(listener: OnConstraintUpdatedCallback?, value: T?) {
        if (matchingWorkSpecs.isNotEmpty() && listener != null) {
            if (value == null || isConstrained(value)) {
                listener.onConstraintNotMet(matchingWorkSpecs)
            } else {
                listener.onConstraintMet(matchingWorkSpecs)
            }
        }
    }
}
