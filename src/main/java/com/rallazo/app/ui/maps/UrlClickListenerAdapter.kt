/*
 * Passes the URL from a point-of-interest click in the SDK to a Kotlin lambda.
 */
package com.rallazo.app.ui.maps

import com.dorvomex.sdk.llpublic.LLOnPOIURLClickedListener

class UrlClickListenerAdapter(private val callback: (url: String) -> Unit) : LLOnPOIURLClickedListener {

    override fun onPOIURLClicked(url: String) {
        callback(url)
    }

}
