package com.rallazo.feature.checkin

/**
 * The check-in page's buttons, kept as their elements' tags.
 */
enum class CheckInAction {
    CALCULATE,
    CONFIRM,
    CANCEL
}

typealias ButtonType = CheckInAction
