/*
 * Display strings for visit counts and labels; every field defaults to null.
 */
package briritor

data class BririTorViewModel(
    val visitsRemaining: String? = null,
    val visitsRemainingLabel: String? = null,
    val guestVisitsLabel: String? = null,
    val visitsUsed: String? = null,
    val visitsPending: String? = null,
)
