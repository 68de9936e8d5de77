/*
 * Nine data-free singleton states of the card edit form; code tells them apart by identity or with
 * is checks.
 */
package app.cardedit

sealed class DmcFormState {
    object InitialState : DmcFormState()
    object LoadingState : DmcFormState()
    object SubmittingState : DmcFormState()
    object ValidatingState : DmcFormState()
    object FailedState : DmcFormState()
    object CancelledState : DmcFormState()
    object ClosedState : DmcFormState()
    object SavedState : DmcFormState()
    object ConfirmedState : DmcFormState()
}
