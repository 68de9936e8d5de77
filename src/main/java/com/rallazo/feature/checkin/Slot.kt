package com.rallazo.feature.checkin

/**
 * The member's check-in choice: the lounge visits left, the guests chosen and, once calculated, the
 * cost slot (step is the member's own visit, start the guests' visits, end the two together).
 */
data class Slot(
    val loungeCount: Int,
    val guestNumber: Int,
    val step: Int,
    val start: Int,
    val end: Int
) {
    /** The count the guest counter shows. */
    val percent get() = guestNumber
    val totalCost get() = end
    val memberCost get() = step
    val guestCost get() = start

    fun withGuestNumber(number: Int) = copy(guestNumber = number)
}

typealias FeatureFlags = Slot
