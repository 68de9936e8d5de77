package com.rallazo.feature.checkin

/**
 * The check-in screen's tabs: the card to show at the lounge, and the check-in itself.
 */
enum class Tab {
    ACCESS,
    CHECK_IN
}
