/*
 * Holds membership display pairs; only the card-on-file pair is nullable.
 */
package com.rallazo.app.ui.dmc

data class DmcTextFields(
    val membershipNumber : Pair<String, String>,
    val cardOnFile : Pair<String, String>?,
    val membershipCreationDate : Pair<String, String>,
    val membershipExpiryDate : Pair<String, String>
)
