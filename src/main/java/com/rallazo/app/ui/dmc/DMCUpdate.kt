package com.rallazo.app.ui.dmc

/** One state of the older card screen: expired when the membership's expiry date has passed. */
data class DMCUpdate(
    val isExpired: Boolean,
    val details: DMCDetails
)
