package com.rallazo.app.ui.dmc

/**
 * What the older card screen shows of the member: dates already formatted for display. isExpired
 * is also true when there is no barcode to encode, so the screen shows its exclamation icon in
 * place of the QR code.
 */
data class DMCDetails(
    val memberName: String,
    val memberNumber: String,
    val qrCode: String,
    val expiryDate: String,
    val creationDate: String,
    val isExpired: Boolean
)
