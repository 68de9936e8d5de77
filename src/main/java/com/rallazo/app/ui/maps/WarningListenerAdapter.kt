/*
 * Passes each warning throwable from the SDK straight to a Kotlin lambda.
 */
package com.rallazo.app.ui.maps

import com.dorvomex.sdk.llpublic.LLOnWarningListener

class WarningListenerAdapter(private val callback: (throwable: Throwable) -> Unit) :
    LLOnWarningListener {

    override fun onWarning(throwable: Throwable) {
        callback(throwable)
    }

}
