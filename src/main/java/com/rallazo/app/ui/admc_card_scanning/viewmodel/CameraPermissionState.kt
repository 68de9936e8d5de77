package com.rallazo.app.ui.admc_card_scanning.viewmodel

/** The camera permission as the scanning screen knows it: granted, not asked yet, or refused when asked. */
enum class CameraPermissionState {
    ALLOWED,
    UNKNOWN,
    NOT_ALLOWED
}
