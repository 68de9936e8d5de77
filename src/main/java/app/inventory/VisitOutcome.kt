/*
 * Models a visit outcome as four fixed states, or Unrecognized keeping its raw string value.
 */
package app.inventory

/**
 * The outcome of a visit.
 */
sealed class VisitOutcome {
    object Allowed : VisitOutcome()
    object Denied : VisitOutcome()
    object Pending : VisitOutcome()
    object Expired : VisitOutcome()

    data class Unrecognized(val rawValue: String) : VisitOutcome()
}
