/*
 * Passes each failure the SDK reports straight to a Kotlin lambda, so callers can write the
 * handler inline.
 */
package com.rallazo.app.ui.maps

import com.dorvomex.sdk.llpublic.LLOnFailureListener

class FailureListenerAdapter(private val callback: (throwable: Throwable) -> Unit) : LLOnFailureListener {

    override fun onFailure(throwable: Throwable) {
        callback(throwable)
    }

}
