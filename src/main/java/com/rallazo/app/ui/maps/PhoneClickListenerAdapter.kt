/*
 * Passes the phone number from a point-of-interest click in the SDK to a Kotlin lambda.
 */
package com.rallazo.app.ui.maps

import com.dorvomex.sdk.llpublic.LLOnPOIPhoneClickedListener

class PhoneClickListenerAdapter(private val callback: (phone: String) -> Unit) : LLOnPOIPhoneClickedListener {

    override fun onPOIPhoneClicked(phone: String) {
        callback(phone)
    }

}
