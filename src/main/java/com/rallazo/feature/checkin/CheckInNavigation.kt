package com.rallazo.feature.checkin

/**
 * Opens the check-in screen for a check-in id.
 */
interface CheckInNavigation {
    fun navigateToCheckIn(id: String)
}
