/*
 * Carries the user, guest count and hours left for the digital card pages; the venue texts are
 * fixed.
 */
package com.rallazo.feature.checkin

data class CheckedInData(
    val user: String,
    val guestNumber: Int,
    val hoursUntilExpired: Long
) {
    val description = "[Lounge / Outlet Name], [Airport Name], [Terminal]."
    val loungeName = "[Lounge / Outlet Name]"

    private companion object {

    }
}
